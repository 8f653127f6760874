package com.qualelor.ecni;

/**
 * Menu IDs use type byte 0x0D: menu_main is 0x7F0D0000, entry 0.
 */
public final class R$menu {
    public static final int menu_main = 2131558400;
}
