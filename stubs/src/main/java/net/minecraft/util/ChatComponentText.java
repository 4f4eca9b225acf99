// Stand-in for Minecraft 1.7.10's ChatComponentText: a literal chat text.
package net.minecraft.util;

public record ChatComponentText(String text) {
    @Override
    public String toString() {
        return text;
    }
}
