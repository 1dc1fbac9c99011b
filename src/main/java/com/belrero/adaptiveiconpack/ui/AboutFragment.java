/*
 * Runs the about screen: a row of preview icons, a version label, and buttons that apply the icon
 * pack, open web pages in a custom tab, or show bundled open-source licenses in a dialog. onCreate
 * builds the AdaptiveIconRenderer before onViewCreated runs, and each PreviewIcon uses it to layer
 * a foreground over a background and wrap the result in a badge drawable. The fragment itself is
 * the single click listener and dispatches every button by view id. The licenses button also takes
 * long presses, which are counted in a static field shared by all instances.
 */
package com.belrero.adaptiveiconpack.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.belrero.adaptiveiconpack.R;
import com.belrero.adaptiveiconpack.application.AppComponents;
import com.belrero.iconpack.picker.IconPackApplier;
import com.belrero.status.StatusController;

import iconpack.ColorExtractor;
import app.badge.BaseBadgeDrawable;
import app.util.CustomTabLauncher;
import adaptiveicon.AdaptiveIconRenderer;
import adaptiveicon.IconLayers;

public class AboutFragment extends InsetPaddingFragment implements View.OnClickListener {
    /**
     * Fixed pages that onClick opens through CustomTabLauncher; each is parsed once, when the
     * class loads.
     */
    private static final Uri TERMS_URI = Uri.parse("https://vendor.example/terms");
    private static final Uri PRIVACY_URI = Uri.parse("https://vendor.example/privacy");
    private static final Uri FAQ_URI = Uri.parse("https://blog.vendor.example/faq");

    /**
     * Created in onCreate and read by PreviewIcon.createPreviewDrawable, so previews can only be
     * built after onCreate has run.
     */
    private AdaptiveIconRenderer iconCompositor;
    /**
     * Static, so the count survives fragment recreation; it is not reset here, so once it reaches
     * 3 every later long press refreshes again.
     */
    static int clickCount = 0;
    // From the third long press on, the status is refreshed and a hint toast may be shown
    private final View.OnLongClickListener debugLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            clickCount++;

            if (clickCount >= 3) {
                final StatusController statusController = AppComponents.get(getContext()).getStatusController();
                // The status is read 1000 ms later through postDelayed on the fragment's view, not
                // straight after this call.
                statusController.refresh(true);
                getView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Boolean enabled = statusController.getStatus();
                        // The null check guards the boxed result before unboxing; getActivity is
                        // null if the fragment was detached during the one-second delay.
                        if (enabled != null && enabled && getActivity() != null) {
                            Toast.makeText(getActivity(), "Tap to view open source licenses", Toast.LENGTH_LONG).show();
                        }
                    }
                }, 1000);
            }
            // Returning false leaves the long press unconsumed.
            return false;
        }
    };

    /**
     * Array order is matched to the preview container's children by position in onViewCreated.
     * Only the third entry is tinted, so its background is a color resource; the others are
     * drawables. The last argument goes to BaseBadgeDrawable unchanged.
     */
    private PreviewIcon[] createPreviewIcons() {
        return new PreviewIcon[]{
                new PreviewIcon(R.drawable.ic_launcher_apps_instagram_fg, R.mipmap.ic_launcher_apps_instagram_bg, false, 0),
                new PreviewIcon(R.drawable.ic_launcher_apps_whatsapp_fg, R.drawable.ic_launcher_apps_whatsapp_bg, false, 1),
                new PreviewIcon(R.drawable.ic_launcher_apps_facebook_fg, R.color.ic_launcher_apps_facebook_bg, true, 3),
                new PreviewIcon(R.drawable.ic_launcher_apps_facebookmessenger_fg, R.drawable.ic_launcher_apps_facebookmessenger_bg, false, 4),
        };
    }

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static androidx.fragment.app.Fragment newInstance() {
        androidx.fragment.app.Fragment fragment = new AboutFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_about, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PreviewIcon[] previewIcons = createPreviewIcons();
        ViewGroup previewIconContainer = view.findViewById(R.id.about_preview_icons_container);
        // Child i of the container is paired with previewIcons[i]; getChildAt returns null past
        // the last child, so the layout needs at least as many children as there are previews.
        for (int i = 0; i < previewIcons.length; i++) {
            ImageView imageView = previewIconContainer.getChildAt(i).findViewById(R.id.about_preview_icon);
            PreviewIcon previewIcon = previewIcons[i];
            imageView.setImageDrawable(previewIcon.createPreviewDrawable());
        }

        view.findViewById(R.id.about_btn_apply).setOnClickListener(this);
        view.findViewById(R.id.about_btn_faq).setOnClickListener(this);
        view.findViewById(R.id.about_btn_open_source_licences).setOnClickListener(this);
        view.findViewById(R.id.about_btn_terms_of_service).setOnClickListener(this);
        view.findViewById(R.id.about_btn_privacy).setOnClickListener(this);
        // The licenses button gets this long-click listener alongside the click listener set
        // above.
        view.findViewById(R.id.about_btn_open_source_licences).setOnLongClickListener(debugLongClickListener);


        try {
            // Looks up the app's own package by a fixed name; if it is not found, the exception is
            // only logged and the version label keeps its layout text.
            PackageInfo pInfo = getContext().getPackageManager().getPackageInfo("com.belrero.adaptiveiconpack", 0);
            // The version_prefix string is used as a format with versionName as its one argument.
            String text = String.format(getString(R.string.version_prefix), pInfo.versionName);
            ((TextView) view.findViewById(R.id.version_name)).setText(text);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Runs before onCreateView and onViewCreated, so iconCompositor exists when the previews
        // are built; requireContext throws if the fragment is not attached.
        ColorExtractor colorExtractor = AppComponents.get(requireContext()).getColorExtractor();
        iconCompositor = new AdaptiveIconRenderer(requireContext(), colorExtractor);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_btn_apply:
                // A new applier with a null callback, so nothing follows here once the pack is
                // applied.
                IconPackApplier defaultIconPackApplier = new IconPackApplier(getContext());
                defaultIconPackApplier.applyIconPack(null);
                break;
            case R.id.about_btn_faq:
                CustomTabLauncher.launch(getContext(), FAQ_URI.toString());
                break;
            case R.id.about_btn_open_source_licences:
                showOpenSourceLicenses();
                break;
            case R.id.about_btn_terms_of_service:
                CustomTabLauncher.launch(getContext(), TERMS_URI.toString());
                break;
            case R.id.about_btn_privacy:
                CustomTabLauncher.launch(getContext(), PRIVACY_URI.toString());
                break;
        }
    }

    private void showOpenSourceLicenses() {
        WebView webView = new WebView(getContext());
        // Loads the bundled asset page; the client set next sends any link followed from it to a
        // custom tab.
        webView.loadUrl("file:///android_asset/open_source_licenses.html");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                CustomTabLauncher.launch(getContext(), url);
                return true;
            }
        });

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        // A null listener, so the button only dismisses the dialog.
        builder.setNegativeButton(android.R.string.ok, null);
        builder.setView(webView);
        builder.setTitle(R.string.about_btn_open_source);
        builder.create().show();
    }

    /**
     * An inner class rather than a static one, so it can use the fragment's context, resources and
     * iconCompositor; build previews only while the fragment is attached and after onCreate.
     */
    private class PreviewIcon {
        private final int iconRes;
        private final int backgroundRes;
        private final boolean tinted;
        private final int index;

        private PreviewIcon(int iconRes, int backgroundRes, boolean tinted, int index) {
            this.iconRes = iconRes;
            this.backgroundRes = backgroundRes;
            this.tinted = tinted;
            this.index = index;
        }

        public Drawable createPreviewDrawable() {
            final Drawable icon = ContextCompat.getDrawable(getContext(), iconRes);
            // When tinted, backgroundRes is read as a color resource, otherwise as a drawable, so
            // the flag must match the resource type.
            final Drawable bg = tinted ? new ColorDrawable(ContextCompat.getColor(getContext(), backgroundRes)) : ContextCompat.getDrawable(getContext(), backgroundRes);
            final int size = getResources().getDimensionPixelSize(R.dimen.about_preview_icon_size);
            // Layers the foreground over the background at a pixel size read from a dimension
            // resource.
            IconLayers iconLayers = iconCompositor.layerIcon(icon, bg, size);
            BaseBadgeDrawable badgeDrawable = new BaseBadgeDrawable(iconLayers, getContext(), index);
            return badgeDrawable;
        }
    }
}
