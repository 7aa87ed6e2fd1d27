// Stand-in for Mixin's @At; the MixinAgent stand-in injects at HEAD.
package org.spongepowered.asm.mixin.injection;

public @interface At {
    String value();
}
