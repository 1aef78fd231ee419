// Stand-in for Configured's ActionResult.
package com.mrcrayfish.configured.api;

public record ActionResult(boolean asBoolean) {
    public static ActionResult success() {
        return new ActionResult(true);
    }
}
