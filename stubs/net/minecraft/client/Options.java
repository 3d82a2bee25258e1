// Stand-in for Minecraft.
package net.minecraft.client;

public class Options {
    public boolean f_92062_; // hideGui (F1)
}
