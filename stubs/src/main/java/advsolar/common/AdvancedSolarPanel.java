// Stand-in for AdvancedSolarPanel's mod class: a recipe whose IC2 lookup the coremod patches.
package advsolar.common;

import cpw.mods.fml.common.registry.GameRegistry;
import ic2.api.item.IC2Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class AdvancedSolarPanel {
	public static Item solarPanel = new Item();

	public static void afterModsLoaded() {
		GameRegistry.addRecipe(new ItemStack(solarPanel, 1, 0), "RAR", "RAR", 'R', IC2Items.getItem("reactorReflectorThick"), 'A', IC2Items.getItem("advancedCircuit"));
	}
}
