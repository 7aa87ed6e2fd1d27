// Stand-in for Mixin's @Mixin, read by the MixinAgent stand-in.
package org.spongepowered.asm.mixin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Mixin {
    Class<?>[] value();
    int priority() default 1000;
}
