/*
 * Builds four int tables that turn an enum constant's ordinal() into a fixed case number, and
 * fills them once when the class loads. Two tables cover offer types, one for the remote enum and
 * one for the presentation enum, and two cover currencies in the same way. A switch over one of
 * these enums can index the matching table with ordinal() and branch on the stored number. The
 * branch numbering then does not depend on the order in which the enum declares its constants.
 */
package com.raltalor.android.bank.mapper;

import com.raltalor.android.bank.presentation.model.CurrencyPresentation;
import com.raltalor.android.bank.presentation.model.OfferTypePresentation;
import com.raltalor.android.bank.remote.model.CurrencyRemote;
import com.raltalor.android.bank.remote.model.OfferTypeRemote;

/**
 * Ordinal lookup tables used by the switches over offer types and currencies.
 */
public final class OfferCurrencyMappings {
    /**
     * Sized by OfferTypeRemote.values().length so every ordinal is a valid index; an ordinal not
     * assigned below keeps Java's default value 0, which matches no numbered case.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[OfferTypeRemote.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;

    static {
        // Numbers run from 1 to 18 in the order written here, whatever each constant's ordinal is;
        // for example, PACK always reads 13.
        $EnumSwitchMapping$0[OfferTypeRemote.ONE_MONTH.ordinal()] = 1;
        $EnumSwitchMapping$0[OfferTypeRemote.TWO_MONTHS.ordinal()] = 2;
        $EnumSwitchMapping$0[OfferTypeRemote.THREE_MONTHS.ordinal()] = 3;
        $EnumSwitchMapping$0[OfferTypeRemote.SIX_MONTHS.ordinal()] = 4;
        $EnumSwitchMapping$0[OfferTypeRemote.ONE_YEAR.ordinal()] = 5;
        $EnumSwitchMapping$0[OfferTypeRemote.ONE_POST.ordinal()] = 6;
        $EnumSwitchMapping$0[OfferTypeRemote.PREMIUM_SERVICE_ONE_MONTH.ordinal()] = 7;
        $EnumSwitchMapping$0[OfferTypeRemote.UNTIL_DATE.ordinal()] = 8;
        $EnumSwitchMapping$0[OfferTypeRemote.ONE_MONTH_RENEWAL.ordinal()] = 9;
        $EnumSwitchMapping$0[OfferTypeRemote.TWO_MONTHS_RENEWAL.ordinal()] = 10;
        $EnumSwitchMapping$0[OfferTypeRemote.THREE_MONTHS_RENEWAL.ordinal()] = 11;
        $EnumSwitchMapping$0[OfferTypeRemote.SIX_MONTHS_RENEWAL.ordinal()] = 12;
        $EnumSwitchMapping$0[OfferTypeRemote.PACK.ordinal()] = 13;
        $EnumSwitchMapping$0[OfferTypeRemote.PREMIUM_SERVICE_TWO_MONTHS.ordinal()] = 14;
        $EnumSwitchMapping$0[OfferTypeRemote.PREMIUM_SERVICE_THREE_MONTHS.ordinal()] = 15;
        $EnumSwitchMapping$0[OfferTypeRemote.PREMIUM_SERVICE_SIX_MONTHS.ordinal()] = 16;
        $EnumSwitchMapping$0[OfferTypeRemote.PREMIUM_SERVICE_ONE_YEAR.ordinal()] = 17;
        $EnumSwitchMapping$0[OfferTypeRemote.PREMIUM_SERVICE_UNTIL_DATE.ordinal()] = 18;
        // Each table is allocated just before it is filled and sized from its own enum, so its
        // indices follow that enum's ordinals only.
        $EnumSwitchMapping$1 = new int[CurrencyPresentation.values().length];
        // EUR maps to 1, USD to 2 and GBP to 3, and the remote currency table below gives the same
        // numbers to the same names.
        $EnumSwitchMapping$1[CurrencyPresentation.EUR.ordinal()] = 1;
        $EnumSwitchMapping$1[CurrencyPresentation.USD.ordinal()] = 2;
        $EnumSwitchMapping$1[CurrencyPresentation.GBP.ordinal()] = 3;
        $EnumSwitchMapping$2 = new int[CurrencyRemote.values().length];
        $EnumSwitchMapping$2[CurrencyRemote.EUR.ordinal()] = 1;
        $EnumSwitchMapping$2[CurrencyRemote.USD.ordinal()] = 2;
        $EnumSwitchMapping$2[CurrencyRemote.GBP.ordinal()] = 3;
        $EnumSwitchMapping$3 = new int[OfferTypePresentation.values().length];
        // Each presentation offer type gets the same number as the remote constant of the same
        // name; for example, PREMIUM_SERVICE_UNTIL_DATE is 18 in both tables, so the numbers line
        // up across the two enums.
        $EnumSwitchMapping$3[OfferTypePresentation.ONE_MONTH.ordinal()] = 1;
        $EnumSwitchMapping$3[OfferTypePresentation.TWO_MONTHS.ordinal()] = 2;
        $EnumSwitchMapping$3[OfferTypePresentation.THREE_MONTHS.ordinal()] = 3;
        $EnumSwitchMapping$3[OfferTypePresentation.SIX_MONTHS.ordinal()] = 4;
        $EnumSwitchMapping$3[OfferTypePresentation.ONE_YEAR.ordinal()] = 5;
        $EnumSwitchMapping$3[OfferTypePresentation.ONE_POST.ordinal()] = 6;
        $EnumSwitchMapping$3[OfferTypePresentation.PREMIUM_SERVICE_ONE_MONTH.ordinal()] = 7;
        $EnumSwitchMapping$3[OfferTypePresentation.UNTIL_DATE.ordinal()] = 8;
        $EnumSwitchMapping$3[OfferTypePresentation.ONE_MONTH_RENEWAL.ordinal()] = 9;
        $EnumSwitchMapping$3[OfferTypePresentation.TWO_MONTHS_RENEWAL.ordinal()] = 10;
        $EnumSwitchMapping$3[OfferTypePresentation.THREE_MONTHS_RENEWAL.ordinal()] = 11;
        $EnumSwitchMapping$3[OfferTypePresentation.SIX_MONTHS_RENEWAL.ordinal()] = 12;
        $EnumSwitchMapping$3[OfferTypePresentation.PACK.ordinal()] = 13;
        $EnumSwitchMapping$3[OfferTypePresentation.PREMIUM_SERVICE_TWO_MONTHS.ordinal()] = 14;
        $EnumSwitchMapping$3[OfferTypePresentation.PREMIUM_SERVICE_THREE_MONTHS.ordinal()] = 15;
        $EnumSwitchMapping$3[OfferTypePresentation.PREMIUM_SERVICE_SIX_MONTHS.ordinal()] = 16;
        $EnumSwitchMapping$3[OfferTypePresentation.PREMIUM_SERVICE_ONE_YEAR.ordinal()] = 17;
        $EnumSwitchMapping$3[OfferTypePresentation.PREMIUM_SERVICE_UNTIL_DATE.ordinal()] = 18;
    }
}
