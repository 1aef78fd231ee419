/*
 * Reports the fixed platform name "neoforge" as a constant string through one static method.
 */
package architectury_inject_globehud_common_51347163c47a4a2abcb9171633848027_9b5fc78641c1f2d2fb1b5ed67f89a9af568eb7bcccc671093df46c521008424dglobehudcommon1201211devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
