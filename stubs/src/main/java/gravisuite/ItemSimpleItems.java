// Stand-in for GraviSuite's crafting items: each meta value's name comes from a table.
package gravisuite;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemSimpleItems extends Item {
	private static final Object[] names = {"plate", "core"};

	public String getUnlocalizedName(ItemStack stack) {
		return (String) names[stack.getItemDamage()];
	}
}
