// Stand-in for Bukkit's ItemStack (not the real API): an amount of one item id.
package org.bukkit.inventory;

public class ItemStack {
    private final int typeId;
    private final int amount;

    public ItemStack(int typeId, int amount) {
        this.typeId = typeId;
        this.amount = amount;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getAmount() {
        return amount;
    }
}
