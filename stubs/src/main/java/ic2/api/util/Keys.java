// Stand-in for IC2's Keys: where IC2 hands in its keyboard.
package ic2.api.util;

public class Keys {
	public static IKeyboard instance;
}
