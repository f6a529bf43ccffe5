package com.raltalor.android.bookmakers.presentation;

/**
 * The bookmaker and tracker screens' injector module as AppComponentImpl's constructor takes it;
 * it declares no bindings of its own.
 */
public final class AgreementDetailActivityModule {
}
