// Stand-in for GraviSuite's relocator portal: registers its icon by name.
package gravisuite;

import net.minecraft.block.Block;

public class BlockRelocatorPortal extends Block {
	public String iconName;

	public void registerBlockIcons() {
		iconName = "gravisuite:block_side.png";
	}
}
