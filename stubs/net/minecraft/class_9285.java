// Stand-in for Minecraft's AttributeModifiersComponent; the stand-in has no attributes.
package net.minecraft;

public class class_9285 {
}
