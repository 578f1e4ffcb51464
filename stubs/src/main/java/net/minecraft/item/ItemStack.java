// Stand-in for Minecraft's ItemStack: an item with a stack size and a meta value.
package net.minecraft.item;

public class ItemStack {
	public int stackSize;
	private final Item item;
	private final int meta;

	public ItemStack(Item item, int stackSize, int meta) {
		this.item = item;
		this.stackSize = stackSize;
		this.meta = meta;
	}

	public Item getItem() {
		return item;
	}

	public int getItemDamage() {
		return meta;
	}
}
