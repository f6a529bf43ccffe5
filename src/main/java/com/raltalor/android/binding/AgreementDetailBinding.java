/*
 * Holds typed references to every view of the activity_agreement_detail layout, so callers can
 * reach each one without looking it up by ID. The inflate methods build the view tree from that
 * layout, add it to a parent when asked, and pass the root to bind. bind looks up each required
 * child in a fixed order and either returns a binding with every field set or throws, naming the
 * first ID it could not find. The nested toolbar is found as a plain view and then bound through
 * BaseToolbarBinding.bind, so its own children are checked as well.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetBettingHouse;

public final class AgreementDetailBinding implements ViewBinding {
    public final TextView agreement;
    public final TextView clicks;
    /**
     * Refers to the same LinearLayout object that getRoot returns, because bind passes the cast
     * root view for both.
     */
    public final LinearLayout contentLayout;
    public final TextView cpa;
    public final TextView date;
    public final TextView deposited;
    public final TextView earning;
    public final TextView legalBase;
    public final WidgetBettingHouse logo;
    public final TextView position;
    public final ImageView positionChange;
    public final Switch publicSwitch;
    public final TextView registered;
    public final TextView revenue;
    private final LinearLayout rootLayout;
    public final TextView summary;
    /**
     * A nested binding built from the baseToolbar view rather than the view itself, so the
     * toolbar's children are reached through it.
     */
    public final BaseToolbarBinding toolbar;

    /**
     * Private, so instances only come from bind. The parameter order differs from the field order,
     * so the arguments in bind must follow this signature and not the field list.
     */
    private AgreementDetailBinding(LinearLayout rootView, TextView agreement, TextView clicks, TextView cpa, TextView date, TextView deposited, TextView earning, WidgetBettingHouse logo, TextView position, ImageView positionChange, Switch publicSwitch, TextView registered, TextView revenue, TextView legalBase, LinearLayout contentLayout, TextView summary, BaseToolbarBinding toolbar) {
        this.rootLayout = rootView;
        this.agreement = agreement;
        this.clicks = clicks;
        this.cpa = cpa;
        this.date = date;
        this.deposited = deposited;
        this.earning = earning;
        this.logo = logo;
        this.position = position;
        this.positionChange = positionChange;
        this.publicSwitch = publicSwitch;
        this.registered = registered;
        this.revenue = revenue;
        this.legalBase = legalBase;
        this.contentLayout = contentLayout;
        this.summary = summary;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Shortcut with no parent and no attaching, so the inflated root gets no layout params from a
     * parent.
     */
    public static AgreementDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false so the parent only supplies layout params,
     * and the root is added by hand only when attachToParent is set. In that case parent must not
     * be null, or addView throws NullPointerException. Either way bind runs on the new root and
     * throws if the layout lacks a required ID.
     */
    public static AgreementDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_agreement_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AgreementDetailBinding bind(View rootView) {
        // i always holds the ID looked up next, so when a lookup returns null, control drops out
        // of the nested ifs to the throw with i still naming that view. For example, if
        // agreementDetailClicks is absent, i is R.id.agreementDetailClicks and the message carries
        // its name. Lookups stop at the first miss, so only one missing ID is reported even when
        // several are absent.
        int i = R.id.agreementDetailAgreement;
        TextView agreement = (TextView) rootView.findViewById(R.id.agreementDetailAgreement);
        if (agreement != null) {
            i = R.id.agreementDetailClicks;
            TextView clicks = (TextView) rootView.findViewById(R.id.agreementDetailClicks);
            if (clicks != null) {
                i = R.id.agreementDetailCpa;
                TextView cpa = (TextView) rootView.findViewById(R.id.agreementDetailCpa);
                if (cpa != null) {
                    i = R.id.agreementDetailDate;
                    TextView date = (TextView) rootView.findViewById(R.id.agreementDetailDate);
                    if (date != null) {
                        i = R.id.agreementDetailDeposited;
                        TextView deposited = (TextView) rootView.findViewById(R.id.agreementDetailDeposited);
                        if (deposited != null) {
                            i = R.id.agreementDetailEarning;
                            TextView earning = (TextView) rootView.findViewById(R.id.agreementDetailEarning);
                            if (earning != null) {
                                i = R.id.agreementDetailLogo;
                                WidgetBettingHouse logo = (WidgetBettingHouse) rootView.findViewById(R.id.agreementDetailLogo);
                                if (logo != null) {
                                    i = R.id.agreementDetailPosition;
                                    TextView position = (TextView) rootView.findViewById(R.id.agreementDetailPosition);
                                    if (position != null) {
                                        i = R.id.agreementDetailPositionChange;
                                        ImageView positionChange = (ImageView) rootView.findViewById(R.id.agreementDetailPositionChange);
                                        if (positionChange != null) {
                                            i = R.id.agreementDetailPublic;
                                            Switch publicSwitch = (Switch) rootView.findViewById(R.id.agreementDetailPublic);
                                            if (publicSwitch != null) {
                                                i = R.id.agreementDetailRegistered;
                                                TextView registered = (TextView) rootView.findViewById(R.id.agreementDetailRegistered);
                                                if (registered != null) {
                                                    i = R.id.agreementDetailRevenue;
                                                    TextView revenue = (TextView) rootView.findViewById(R.id.agreementDetailRevenue);
                                                    if (revenue != null) {
                                                        i = R.id.agreementLegalBase;
                                                        TextView legalBase = (TextView) rootView.findViewById(R.id.agreementLegalBase);
                                                        if (legalBase != null) {
                                                            // The root itself serves as contentLayout. This cast
                                                            // runs only after the earlier lookups succeed, and
                                                            // it throws ClassCastException if the root is not a
                                                            // LinearLayout.
                                                            LinearLayout contentLayout = (LinearLayout) rootView;
                                                            i = R.id.agreementSummary;
                                                            TextView summary = (TextView) rootView.findViewById(R.id.agreementSummary);
                                                            if (summary != null) {
                                                                i = R.id.baseToolbar;
                                                                // The toolbar is fetched as a plain View because it
                                                                // is handed to BaseToolbarBinding.bind, which may
                                                                // throw for its own missing children.
                                                                View toolbar = rootView.findViewById(R.id.baseToolbar);
                                                                if (toolbar != null) {
                                                                    // contentLayout is passed twice: once as the root
                                                                    // and once as the contentLayout field.
                                                                    return new AgreementDetailBinding(contentLayout, agreement, clicks, cpa, date, deposited, earning, logo, position, positionChange, publicSwitch, registered, revenue, legalBase, contentLayout, summary, BaseToolbarBinding.bind(toolbar));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the ID held in i into its package:type/entry resource name for the message.
        // Throwing here means a caller never receives a partly filled binding.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
