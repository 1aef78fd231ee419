// Stand-in for Minecraft 1.21.1's ItemStack (class_1799): an item and a count.
package net.minecraft;

public class class_1799 {
    /** ItemStack.EMPTY. */
    public static final class_1799 field_8037 = new class_1799(new class_1792(new class_1792.class_1793()), 0);

    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /** ItemStack.getItem(). */
    public class_1792 method_7909() {
        return item;
    }

    /**
     * Raw count, negative after overshrinking; Minecraft's ItemStack gives 0 when empty.
     */
    public int getCount() {
        return count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    @Override
    public String toString() {
        return count + " " + class_7923.field_41178.method_10221(item);
    }
}
