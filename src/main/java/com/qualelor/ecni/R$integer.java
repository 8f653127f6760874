package com.qualelor.ecni;

/**
 * Integer resource IDs use type byte 0x0A: 2131361792 is 0x7F0A0000, entry 0.
 */
public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131361793;
    public static final int abc_config_activityShortDur = 2131361794;
    public static final int abc_max_action_buttons = 2131361792;
}
