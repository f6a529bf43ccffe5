/*
 * Holds two strings fixed at construction and returns them through getters; nothing checks either
 * one for null.
 */
package com.raltalor.android.competition.detail;

public final class StringPair {

  private final String first;
  private final String second;

  public StringPair(String first, String second) {
    this.first = first;
    this.second = second;
  }

  public final String getSecond() {
    return second;
  }

  public final String getFirst() {
    return first;
  }
}
