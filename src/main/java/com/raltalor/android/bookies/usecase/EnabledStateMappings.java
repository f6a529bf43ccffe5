package com.raltalor.android.bookies.usecase;

/**
 * Ordinal lookup table used by the switch over the {@link UserTrackersUseCase.TrackerFilter} values.
 */
public final class EnabledStateMappings {
    /**
     * Only ENABLED is mapped, to 1. Every other status reads 0 and takes the default branch.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[UserTrackersUseCase.TrackerFilter.values().length];

    static {
        $EnumSwitchMapping$0[UserTrackersUseCase.TrackerFilter.ENABLED.ordinal()] = 1;
    }
}
