// Stand-in for FML's GameRegistry: records the ingredients of each shaped recipe that a mod adds.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class GameRegistry {
	public static final List<Object[]> recipes = new ArrayList<Object[]>();

	public static void addRecipe(ItemStack output, Object... params) {
		recipes.add(params);
	}
}
