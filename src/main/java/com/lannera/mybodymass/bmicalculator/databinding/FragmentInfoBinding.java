/*
 * Holds typed references to the views of R.layout.fragment_info for view binding, with a
 * LinearLayoutCompat as the root. The inflate overloads inflate that layout and pass the root to
 * bind. bind looks up eleven required child views by id in a fixed order. It then either builds
 * the immutable holder or throws, naming the first id it could not find. Callers reach the views
 * through the final fields and through getRoot.
 */
package com.lannera.mybodymass.bmicalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannera.mybodymass.bmicalculator.R;

public final class FragmentInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat llContactUS;

    @NonNull
    public final LinearLayoutCompat llFollowUsOnInstagram;

    @NonNull
    public final LinearLayoutCompat llFollowUsOnTwitter;

    @NonNull
    public final LinearLayoutCompat llLicenses;

    @NonNull
    public final LinearLayoutCompat llLikeUsOnFacebook;

    @NonNull
    public final LinearLayoutCompat llMoreApps;

    @NonNull
    public final LinearLayoutCompat llRateThisApp;

    @NonNull
    public final LinearLayoutCompat llShareApp;

    @NonNull
    public final LinearLayoutCompat llVisitOurWebsite;

    @NonNull
    public final AppCompatTextView txtAppVersion;

    @NonNull
    public final AppCompatTextView txtPrivacy;

    /**
     * The constructor is private, so an instance comes only from bind, and only after every lookup
     * returned a non-null view.
     */
    private FragmentInfoBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat llContactUS,
            @NonNull LinearLayoutCompat llFollowUsOnInstagram,
            @NonNull LinearLayoutCompat llFollowUsOnTwitter, @NonNull LinearLayoutCompat llLicenses,
            @NonNull LinearLayoutCompat llLikeUsOnFacebook,
            @NonNull LinearLayoutCompat llMoreApps, @NonNull LinearLayoutCompat llRateThisApp,
            @NonNull LinearLayoutCompat llShareApp, @NonNull LinearLayoutCompat llVisitOurWebsite,
            @NonNull AppCompatTextView txtAppVersion, @NonNull AppCompatTextView txtPrivacy) {
        this.rootView = rootView;
        this.llContactUS = llContactUS;
        this.llFollowUsOnInstagram = llFollowUsOnInstagram;
        this.llFollowUsOnTwitter = llFollowUsOnTwitter;
        this.llLicenses = llLicenses;
        this.llLikeUsOnFacebook = llLikeUsOnFacebook;
        this.llMoreApps = llMoreApps;
        this.llRateThisApp = llRateThisApp;
        this.llShareApp = llShareApp;
        this.llVisitOurWebsite = llVisitOurWebsite;
        this.txtAppVersion = txtAppVersion;
        this.txtPrivacy = txtPrivacy;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when attaching is wanted, so the parent
        // can still supply layout params. The view is then added by hand below when requested.
        View root = inflater.inflate(R.layout.fragment_info, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; otherwise this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInfoBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // The labeled block gives one exit for every missing view. Each step sets id before its
        // lookup, so after a break id still holds the id that came back null. For example, if
        // ll_licenses is absent, the first three lookups succeed and id ends as R.id.ll_licenses.
        missingId: {
            id = R.id.ll_ContactUS;
            // The result type is inferred from the variable, so a view with this id but another
            // type fails with a ClassCastException instead of breaking out.
            LinearLayoutCompat llContactUS = ViewBindings.findChildViewById(rootView, id);
            if (llContactUS == null) {
                break missingId;
            }

            id = R.id.ll_follow_us_on_instagram;
            LinearLayoutCompat llFollowUsOnInstagram = ViewBindings.findChildViewById(rootView, id);
            if (llFollowUsOnInstagram == null) {
                break missingId;
            }

            id = R.id.ll_follow_us_on_twitter;
            LinearLayoutCompat llFollowUsOnTwitter = ViewBindings.findChildViewById(rootView, id);
            if (llFollowUsOnTwitter == null) {
                break missingId;
            }

            id = R.id.ll_licenses;
            LinearLayoutCompat llLicenses = ViewBindings.findChildViewById(rootView, id);
            if (llLicenses == null) {
                break missingId;
            }

            id = R.id.ll_like_us_on_facebook;
            LinearLayoutCompat llLikeUsOnFacebook = ViewBindings.findChildViewById(rootView, id);
            if (llLikeUsOnFacebook == null) {
                break missingId;
            }

            id = R.id.ll_More_Apps;
            LinearLayoutCompat llMoreApps = ViewBindings.findChildViewById(rootView, id);
            if (llMoreApps == null) {
                break missingId;
            }

            id = R.id.ll_Rate_This_App;
            LinearLayoutCompat llRateThisApp = ViewBindings.findChildViewById(rootView, id);
            if (llRateThisApp == null) {
                break missingId;
            }

            id = R.id.ll_Share_App;
            LinearLayoutCompat llShareApp = ViewBindings.findChildViewById(rootView, id);
            if (llShareApp == null) {
                break missingId;
            }

            id = R.id.ll_visit_our_website;
            LinearLayoutCompat llVisitOurWebsite = ViewBindings.findChildViewById(rootView, id);
            if (llVisitOurWebsite == null) {
                break missingId;
            }

            id = R.id.txt_app_version;
            AppCompatTextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (txtAppVersion == null) {
                break missingId;
            }

            id = R.id.txt_privacy;
            AppCompatTextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (txtPrivacy == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast requires the root view
            // itself to be a LinearLayoutCompat.
            return new FragmentInfoBinding((LinearLayoutCompat) rootView, llContactUS,
                    llFollowUsOnInstagram, llFollowUsOnTwitter, llLicenses, llLikeUsOnFacebook,
                    llMoreApps, llRateThisApp, llShareApp, llVisitOurWebsite, txtAppVersion,
                    txtPrivacy);
        }
        // Turns the numeric id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
