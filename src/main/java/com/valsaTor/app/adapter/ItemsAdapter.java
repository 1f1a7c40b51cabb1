package com.valsaTor.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valsaTor.app.AppStart;
import com.valsaTor.app.R;
import com.valsaTor.app.ads.admob.nativeTemplate.NativeTemplateStyle;
import com.valsaTor.app.ads.admob.nativeTemplate.TemplateView;
import com.valsaTor.app.ads.tapdaq.NativeAdLayout;
import com.valsaTor.app.ads.yandex.MyRatingView;
import com.valsaTor.app.util.Item;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.adnetworks.TDMediatedNativeAd;
import com.tapdaq.sdk.adnetworks.TDMediatedNativeAdOptions;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListenerBase;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAdException;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.NativeAdView;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;

import java.util.EnumSet;

/**
 * Adapter over AppStart.LIST that mixes guide rows and native ad rows; the row kind is decided by
 * the item title alone, so a list item titled "native" becomes an ad slot.
 */
public class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private ItemClickListener clickListener;
    private Context context;
    private Activity activity;
    private RelativeLayout progressView;
    //count how many times glide finish to load image
    private int count=0;
    //how many loads free the list: three, or every guide when there are fewer
    private int toLoad=0;

    //constructor
    public ItemsAdapter(Context context, Activity activity, RelativeLayout progressView) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.progressView = progressView;
        // The progress view is shown as soon as the adapter is built and is hidden only from the
        // image listener in onBindViewHolder, once toLoad images have loaded or failed.
        for (Item item : AppStart.LIST) {
            if (!item.getItemTitle().equals("native") && toLoad < 3) toLoad++;
        }
        progressView.setVisibility(toLoad > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemViewType(int position){
        //items titled "native" are native ads (0), all others are guide items (1)
        if(AppStart.LIST.get(position).getItemTitle().equals("native")){
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //view type return from getItemViewType
        if(viewType == 0){
            //native ads layout
            View view = inflater.inflate(R.layout.native_ad_row, parent, false);
            return new NativeViewHolder(view);
        }else {
            //guide layout
            View view = inflater.inflate(R.layout.guide_row, parent, false);
            return new ItemViewHolder(view);
        }
    }

    // binds the data to the TextView in each row
    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Must stay in step with getItemViewType: a guide item bound to a NativeViewHolder, or the
        // reverse, fails the cast below.
        if(!AppStart.LIST.get(position).getItemTitle().equals("native")){
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            Item myCurrentItem = AppStart.LIST.get(position);

            //title
            itemViewHolder.itemTitle.setText(myCurrentItem.getItemTitle());

            RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide go on with its normal failure handling on the
                    // target; a failed load is finished too, and counts toward hiding the view.
                    count += 1;
                    if(count==toLoad){
                        progressView.setVisibility(View.GONE);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // count is kept by the adapter and only grows, so rebinding rows while
                    // scrolling also adds to it; only the load that reaches toLoad hides the
                    // view, and later ones change nothing.
                    count += 1;
                    if(count==toLoad){
                        //remove progressview after glide load three images (or every guide if fewer)
                        progressView.setVisibility(View.GONE);
                    }
                    // false lets Glide still set the drawable into the ImageView.
                    return false;
                }
            };

            //use glide to show uri image to imageview
            Glide.with(context)
                    .load(myCurrentItem.getImageURL())
                    .listener(requestListener)
                    .into(itemViewHolder.itemImage);

        }else{
            // Only the first network whose flag is set is used; if none is set, nothing is
            // requested and the row keeps its inflated state. Every bind starts a new ad request,
            // including rebinds of a recycled row.
            NativeViewHolder nativeViewHolder = (NativeViewHolder) holder;
            if(AppStart.isMopub){
                //load mopub native
                loadMopubNative(nativeViewHolder);
            }else if(AppStart.isTapdaq){
                //load tapdaq mediated native
                loadTapdaqNative(nativeViewHolder);
            }else if(AppStart.isAdmob){
                //load admob native ads
                loadAdmobNative(nativeViewHolder);
            }else if(AppStart.isYandex){
                //load yandex native ads
                loadYandexNative(nativeViewHolder);
            }
        }

    }

    //mopub native ads
    private void loadMopubNative(NativeViewHolder nativeViewHolder){
        AdapterHelper adapterHelper = new AdapterHelper(context, 0, 3);

        //load native ad units
        MoPubNative mpn = new MoPubNative(context, AppStart.NATIVE_ID, new MoPubNative.MoPubNativeNetworkListener() {

            // The ad background and layout are made visible only on success; a failed load leaves
            // the row as inflated.
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                View mAdView = adapterHelper.getAdView(null, nativeViewHolder.nativeLayout, nativeAd, new ViewBinder.Builder(0).build());

                //add mAdView to the native layout
                nativeViewHolder.nativeLayout.addView(mAdView);

                //show nativelayout and ad background
                nativeViewHolder.adBackground.setVisibility(View.VISIBLE);
                nativeViewHolder.nativeLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {}
        });

        //mopub ad view binder
        ViewBinder mopubViewBinder = new ViewBinder.Builder(R.layout.mopub_native_layout)
                .titleId(R.id.my_ad_title)
                .textId(R.id.my_ad_text)
                .mainImageId(R.id.my_ad_image)
                .iconImageId(R.id.my_ad_icon)
                .callToActionId(R.id.my_call_to_action)
                .privacyInformationIconImageId(R.id.my_ad_privacy_information_icon)
                .build();
        //renderer for static native ads
        MoPubStaticNativeAdRenderer mopubAdRenderer = new MoPubStaticNativeAdRenderer(mopubViewBinder);
        //register the mopubAdRenderer so the SDK knows how to render static native ads
        mpn.registerAdRenderer(mopubAdRenderer);
        //register fb ad view binder
        FacebookAdRenderer fbRenderer = new FacebookAdRenderer(new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.facebook_native_layout)
                .titleId(R.id.native_ad_title)
                .textId(R.id.native_ad_body)
                .mediaViewId(R.id.native_ad_media)
                .adIconViewId(R.id.native_ad_icon)
                .adChoicesRelativeLayoutId(R.id.ad_choices_container)
                .advertiserNameId(R.id.native_ad_sponsored_label)
                .callToActionId(R.id.native_ad_call_to_action)
                .build());
        // Both renderers are registered before makeRequest so the SDK has a renderer for static
        // and Facebook ads when the response arrives.
        mpn.registerAdRenderer(fbRenderer);

        //request additional assets
        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.STAR_RATING);

        // request native ad unit
        RequestParameters mRequestParameters = new RequestParameters.Builder()
                .desiredAssets(desiredAssets)
                .build();
        mpn.makeRequest(mRequestParameters);

    }

    //tapdaq mediated native
    private void loadTapdaqNative(NativeViewHolder nativeViewHolder){
        //config tapdaq ad options
        TDMediatedNativeAdOptions options = new TDMediatedNativeAdOptions();
        //get the Tapdaq instance
        Tapdaq tapdaq = Tapdaq.getInstance();
        // load the mediated native ad
        tapdaq.loadMediatedNativeAd(activity, AppStart.NATIVE_ID, options, new TMAdListenerBase() {
            // Native Ad
            public void didLoad(TDMediatedNativeAd nativeAd) {
                // populate receives the adapter's context; background and layout are shown only
                // after a successful load.
                nativeViewHolder.adLayout.populate(nativeAd, context);
                nativeViewHolder.adBackground.setVisibility(View.VISIBLE);
                nativeViewHolder.adLayout.setVisibility(View.VISIBLE);

            }

            // Every other callback is left empty, so load or display failures leave the ad views
            // unchanged.
            public void didFailToLoad(TMAdError error) {}
            public void willDisplay() {}
            public void didDisplay() {}
            public void didFailToDisplay(TMAdError error) {}
            public void didClick() {}
            public void didClose() {}
            public void didRefresh() {}
            public void didFailToRefresh(TMAdError error) {}
            public void didLoad() {}
        });

    }

    //admob native
    public void loadAdmobNative(NativeViewHolder holder) {
        AdLoader.Builder builder = new AdLoader.Builder(context, AppStart.NATIVE_ID);

        // A new AdLoader and default template style are built on every bind; the template and
        // background appear only when an ad arrives.
        builder.forNativeAd(nativeAd -> {
            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

            TemplateView template = holder.nativeTemplate;
            template.setStyles(styles);
            template.setNativeAd(nativeAd);
            holder.nativeTemplate.setVisibility(View.VISIBLE);
            holder.adBackground.setVisibility(View.VISIBLE);
        }).build().loadAd(new AdRequest.Builder().build());
    }

    //yandex native
    private void loadYandexNative(NativeViewHolder nativeViewHolder){
        // The container and every bound view are looked up in the activity's layout, not in the
        // row holder, so these ids must exist in the activity when the ad loads.
        final NativeAdView mNativeAdView = activity.findViewById(R.id.native_ad_container);
        //create new NativeLoader
        NativeAdLoader mNativeAdLoader = new NativeAdLoader(context);

        //set mNativeAdLoader listener
        mNativeAdLoader.setNativeAdLoadListener(new NativeAdLoadListener() {
            @Override
            public void onAdLoaded(final com.yandex.mobile.ads.nativeads.NativeAd ad) {
                //if Loaded, bind native ad
                bindNativeAd(ad);
                // The row background is shown after bindNativeAd returns, whether or not binding
                // threw, because the exception is caught inside it.
                nativeViewHolder.adBackground.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(final AdRequestError error) {}


            private void bindNativeAd(final com.yandex.mobile.ads.nativeads.NativeAd nativeAd) {
                //set views that are used for binding
                final NativeAdViewBinder nativeAdViewBinder = new NativeAdViewBinder
                        .Builder(mNativeAdView)
                        .setAgeView((TextView) activity.findViewById(R.id.age))
                        .setBodyView((TextView) activity.findViewById(R.id.body))
                        .setCallToActionView((Button) activity.findViewById(R.id.call_to_action))
                        .setDomainView((TextView) activity.findViewById(R.id.domain))
                        .setFaviconView((ImageView) activity.findViewById(R.id.favicon))
                        .setFeedbackView((Button) activity.findViewById(R.id.feedback))
                        .setIconView((ImageView) activity.findViewById(R.id.icon))
                        .setMediaView((MediaView) activity.findViewById(R.id.media))
                        .setPriceView((TextView) activity.findViewById(R.id.price))
                        .setRatingView((MyRatingView) activity.findViewById(R.id.rating))
                        .setReviewCountView((TextView) activity.findViewById(R.id.review_count))
                        .setSponsoredView((TextView) activity.findViewById(R.id.sponsored))
                        .setTitleView((TextView) activity.findViewById(R.id.title))
                        .setWarningView((TextView) activity.findViewById(R.id.warning))
                        .build();
                // bindNativeAd throws NativeAdException when it cannot bind to the given views;
                // the container is made visible only if binding succeeds.
                try {
                    //bind nativeAd
                    nativeAd.bindNativeAd(nativeAdViewBinder);
                    mNativeAdView.setVisibility(View.VISIBLE);
                } catch (NativeAdException e) { }
            }
        });
        //loadAd ad
        mNativeAdLoader.loadAd(new NativeAdRequestConfiguration.Builder(AppStart.NATIVE_ID)
                .setShouldLoadImagesAutomatically(true)
                .build());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // Ad rows are entries of AppStart.LIST, so adapter positions index the list directly with
        // no offset.
        return AppStart.LIST.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView itemTitle;
        ImageView itemImage;
        CardView guideLayout;

        ItemViewHolder(View itemView) {
            super(itemView);
            guideLayout = itemView.findViewById(R.id.guideLayout);
            itemImage = itemView.findViewById(R.id.itemImage);
            itemTitle = itemView.findViewById(R.id.itemTitle);
            // Only the card is clickable, not the whole row view.
            guideLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed or re-laid out; it is passed to the listener unchanged.
            if (clickListener != null) clickListener.onItemClick(view, getAdapterPosition());
        }
    }
    /**
     * Holds the views for every supported network in one row layout; each loader fills and reveals
     * only its own part.
     */
    public class NativeViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout nativeLayout, yandexNativeLayout;
        LinearLayout adBackground;
        TemplateView nativeTemplate;
        NativeAdLayout adLayout;

        NativeViewHolder(View itemView) {
            super(itemView);
            adBackground = itemView.findViewById(R.id.adBackground);
            adLayout = itemView.findViewById(R.id.native_ad);
            nativeLayout = itemView.findViewById(R.id.nativeLayout);
            yandexNativeLayout = itemView.findViewById(R.id.yandexNativeLayout);
            nativeTemplate = itemView.findViewById(R.id.nativeTemplate);
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
