// Stand-in for IC2's item lookup: one item per name, made on its first lookup, and one stack of it (size 1, meta 0).
package ic2.api.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class IC2Items {
	private static final Map<String, ItemStack> items = new HashMap<String, ItemStack>();

	public static ItemStack getItem(String name) {
		if (!items.containsKey(name)) {
			items.put(name, new ItemStack(new Item(), 1, 0));
		}
		return items.get(name);
	}
}
