// Stand-in for GraviSuite's mod class: the objects that the coremod names and a recipe whose IC2 lookups it patches.
package gravisuite;

import cpw.mods.fml.common.registry.GameRegistry;
import gravisuite.keyboard.Keyboard;
import ic2.api.item.IC2Items;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class GraviSuite {
	public static Item sonicLauncher = new Item();
	public static Block blockRelocatorPortal = new Block();
	public static Keyboard keyboard = new Keyboard();

	public static void afterModsLoaded() {
		GameRegistry.addRecipe(new ItemStack(sonicLauncher, 1, 0), "CHV", "ALA", 'C', IC2Items.getItem("reactorCoolantSix"), 'H', IC2Items.getItem("reactorHeatSwitchDiamond"), 'V', IC2Items.getItem("reactorVentDiamond"), 'A', IC2Items.getItem("advancedCircuit"), 'L', new ItemStack(sonicLauncher, 1, 2));
	}
}
