// Stand-in: game server API.
package com.hypixel.hytale.server.core.inventory.container;

import com.hypixel.hytale.server.core.inventory.ItemStack;

public class ItemContainer {
    private final ItemStack[] slots;

    public ItemContainer(int capacity) { slots = new ItemStack[capacity]; }

    public short getCapacity() { return (short) slots.length; }

    public ItemStack getItemStack(short slot) { return slots[slot]; }

    public void setItemStackForSlot(short slot, ItemStack stack) { slots[slot] = stack; }
}
