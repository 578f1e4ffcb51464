// Stand-in for FML's Mod annotation, with the Instance annotation that the coremod's container carries.
package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
	@Retention(RetentionPolicy.RUNTIME)
	@interface Instance {
		String value() default "";
	}
}
