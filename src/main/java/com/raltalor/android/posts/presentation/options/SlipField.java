/*
 * Each transaction field carries a fixed integer position, stored by the constructor and read back
 * through getPosition.
 */
package com.raltalor.android.posts.presentation.options;

/**
 * Fields of a transaction
 *
 * @param position Field position
 */
public enum SlipField {
    BOOKMAKER(0),
    EVENT(1),
    MARKET(2),
    /**
     * PICK shares position 2 with MARKET.
     */
    PICK(2),
    ODDS(3),
    STAKE(4),
    START_TIME(5),
    SPORT(6),
    TOURNAMENT(7);

    private final int position;

    SlipField(int i) {
        this.position = i;
    }

    public final int getPosition() {
        return this.position;
    }
}
