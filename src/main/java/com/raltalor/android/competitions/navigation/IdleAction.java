package com.raltalor.android.competitions.navigation;

/**
 * The private constructor keeps the shared instance as the only one.
 */
public final class IdleAction extends CompetitionTabNavigation {

  public static final IdleAction instance = new IdleAction();

  private IdleAction() {
  }
}
