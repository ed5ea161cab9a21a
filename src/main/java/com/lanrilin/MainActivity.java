/*
 * Acts as the main screen of the rewards app: a list of nine earning options, a navigation drawer,
 * a rate-the-app offer and an exit dialog. Coin totals live in Preferenc under reward_coins. Each
 * screen that changes the total writes it back there, and onResume re-reads it into total_coin, so
 * coins earned elsewhere show on return. Positions in the list map one-to-one onto the three
 * parallel resource arrays and onto the cases of the click switch. Full-screen and native ads go
 * through the static adsClass, which click handlers recreate whenever they find it null. All
 * dialogs share one field, and the handlers dismiss whatever that field holds at the time.
 */
package com.lanrilin;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrilin.spinearn.earnhome.cashmoney.R;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;

import de.hdodenhof.circleimageview.CircleImageView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    private final static String TAG = "MainActivity";
    private static final int RECORD_VIDEO = 2;
    private DrawerLayout drawer;
    private ImageView btnOpenDrawer;
    /**
     * Static, so the instance outlives this activity object; it is created and preloaded in
     * onCreate and rebuilt lazily by handlers that find it null.
     */
    public static AdsClass adsClass;
    private Uri mVideoUri;
    RecyclerView list;
    View imgView;
    String imageBanner;
    private NavigationView navigationView;
    FrameLayout inflate_view;
    /**
     * The daily reward, rate, and exit dialogs all reuse this field. Each open overwrites it, and
     * a button's dismiss acts on the most recent dialog.
     */
    Dialog dialog;
    LottieAnimationView rate_app;
    Preferenc preferenc;
    ImageView redeem_reward;
    TextView total_coin;
    CircleImageView user_image;
    TextView user_name;
    /**
     * Icon for each list row. This array, DataTitleList and DataSubTitleList must keep the same
     * length (9) and order, because row i uses entry i of each and triggers case i in the click
     * switch.
     */
    int[] DataImageList={
            R.drawable.ic_daily_attendence,
            R.drawable.ic_spin_win,
            R.drawable.ic_watch_video,
            R.drawable.ic_daily_task,
            R.drawable.ic_survey,
            R.drawable.ic_scratch,
            R.drawable.ic_watch_ad,
            R.drawable.ic_coins,
            R.drawable.ic_invite,

    };
    int[] DataTitleList={
            R.string.daily_reward,
            R.string.spin_win,
            R.string.watch_video,
            R.string.daily_task,
            R.string.survey,
            R.string.scratch_card,
            R.string.watch_ad,
            R.string.get_extra_coins,
            R.string.invite_and_earn,

    };
    int[] DataSubTitleList={
            R.string.daily_reward_sub,
            R.string.spin_win_sub,
            R.string.watch_video_sub,
            R.string.daily_task_sub,
            R.string.survey_sub,
            R.string.scratch_card_sub,
            R.string.watch_ad_sub,
            R.string.get_extra_coins_sub,
            R.string.invite_sub,

    };
    DataListAdapter adapter;

    @Override
    protected void onResume() {
        // onResume also runs when the user returns from other screens, so the header image and
        // coin total are refreshed here rather than only in onCreate.
        if (user_image != null &&preferenc!=null)
        {
            // The stored image is a Base64 string; it is decoded and shown only when the stored
            // string is non-empty.
            if(!preferenc.getString("user_image").equals("")&& preferenc!=null&&!preferenc.getString("user_image").equals(null))
            {
                user_image.setImageBitmap(decodeBase64(preferenc.getString("user_image")));
            }
        }

        if(preferenc!=null)
        {
            user_name.setText(preferenc.getString("user_name"));
            // Shows coins earned on other screens or by the delayed rating reward, since those
            // only write to Preferenc.
            total_coin.setText(String.valueOf(preferenc.getInt("reward_coins",0)));
        }
        super.onResume();
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fullscreen flags are set on the window before the content view is built.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigationview);

        preferenc=new Preferenc(this);

        // The Facebook SDK is initialised before AppEventsLogger uses it to log app activation.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        // Both StartApp auto behaviours are turned off, so a splash appears here only when the
        // splash_ad extra below asks for one.
        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();

        adsClass=new AdsClass(this);
        // Full-screen ads are preloaded now so that later show calls, such as after the daily
        // reward dialog, have an ad ready.
        adsClass.loadFacebookFullScreenAd();
        adsClass.loadGoogleFullScreenAd();


       printHashKey();
       setMyFont(findViewById(android.R.id.content));

        drawer = findViewById(R.id.drawer_layout);
        total_coin = findViewById(R.id.total_coin);
        inflate_view = findViewById(R.id.inflate_view);
        btnOpenDrawer = findViewById(R.id.open_drawer);
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // The user image and name live in the drawer header, so they are looked up in the inflated
        // header view rather than in the activity layout.
        imgView = navigationView.inflateHeaderView(R.layout.nav_header_main);
        user_image = imgView.findViewById(R.id.user_image);
        user_name = imgView.findViewById(R.id.user_name);

        // LoginActivity sets this extra for returning users, who skip its own splash; a fresh
        // registration opens this screen without it.
        boolean splash=getIntent().getBooleanExtra("splash_ad", false);

        if(splash)
        {
            StartAppAd.disableAutoInterstitial();
            StartAppAd.showSplash(this, savedInstanceState,
                    new SplashConfig()
                            .setTheme(SplashConfig.Theme.OCEAN)
                            .setAppName(getResources().getString(rubikstudio.library.R.string.app_name))
                            .setLogo(R.drawable.logo)
                            .setOrientation(SplashConfig.Orientation.PORTRAIT)

            );
        }

        user_name.setText(preferenc.getString("user_name"));
        applyFontToMenuItem(navigationView.getMenu());
        list=findViewById(R.id.list);
        redeem_reward = findViewById(R.id.redeem_reward);
        rate_app = findViewById(R.id.rate_app);
        redeem_reward.setOnClickListener(this);
        rate_app.setOnClickListener(this);




        list.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new DataListAdapter(this, DataImageList, DataTitleList,DataSubTitleList);
        list.setAdapter(adapter);
        // The callback receives the tapped row position, 0 to 8, in the same order as the three
        // arrays above.
        adapter.setItemClickListener(new SingleCallback<Integer>() {
            @Override
            public void onSingleCallback(Integer callbackResult) {
                // Every list option needs connectivity; offline, only a toast is shown and nothing
                // else happens.
                if(ConnectivityReceiver.isConnected())
                {
                    switch (callbackResult) {
                        case 0:

                            dialog = new Dialog(MainActivity.this,R.style.creativeDialogTheme);

                            dialog.setContentView(R.layout.congretulation_dialog);

                            LinearLayout dialog_Button = dialog.findViewById(R.id.dialog_btn);
                            ImageView dialog_image=dialog.findViewById(R.id.dialog_image);
                            TextView dialog_title=dialog.findViewById(R.id.dialog_title);
                            TextView reward_text=dialog.findViewById(R.id.reward_text);


                            // The dialog is stretched to fill the screen.
                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            dialog.setCancelable(true);

                            // When CheckSameDay reports true for the key daily_attandance, the
                            // dialog says the reward was already taken and no coins are added.
                            if(CheckSameDay("daily_attandance"))
                            {
                                dialog_image.setImageResource(R.drawable.ic_sorry_emoji);
                                reward_text.setText("You have already redeem today reward");
                                dialog_title.setText("Sorry");
                            }
                            else
                            {
                                // Adds 30 to the stored total and shows it at once, so 120 becomes
                                // 150 both in Preferenc and on screen.
                                int coin=preferenc.getInt("reward_coins",0);
                                coin= coin+30;
                                preferenc.putInt("reward_coins",coin);
                                total_coin.setText(String.valueOf(coin));
                                dialog_image.setImageResource(R.drawable.ic_happy_emoji);
                               reward_text.setText("You are rewarded with 30 coins");
                               dialog_title.setText("Congretulations");

                            }

                            dialog_Button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // Closing the dialog shows a Facebook interstitial. If
                                    // adsClass is null, it is rebuilt and preloaded instead, so no
                                    // ad shows on this tap.
                                    if (adsClass != null) {

                                        adsClass.show_facebook_ad();
                                    } else {

                                        adsClass=new AdsClass(MainActivity.this);
                                        adsClass.loadFacebookFullScreenAd();
                                        adsClass.loadGoogleFullScreenAd();
                                    }

                                }
                            });
                            dialog.show();



                            break;
                        case 1:
                            Intent intent=new Intent(MainActivity.this,Spin_And_Win.class);
                            startActivity(intent);
                            break;
                        case 2:
                            Intent intent2=new Intent(MainActivity.this,Watch_Video.class);
                            startActivity(intent2);
                            break;
                        case 3:
                            Intent intent3=new Intent(MainActivity.this,Daily_Task.class);
                            startActivity(intent3);
                            break;
                        case 4:

                            Intent intent4=new Intent(MainActivity.this,Survey.class);
                            startActivity(intent4);
                            break;
                        case 5:

                            Intent intent5=new Intent(MainActivity.this,Scratch_Card.class);
                            startActivity(intent5);
                            break;
                        case 6:
                            Intent intent6=new Intent(MainActivity.this,Watch_Ad.class);
                            startActivity(intent6);
                            break;
                        case 7:
                            Intent intent7=new Intent(MainActivity.this,Get_Extra_Coins.class);
                            startActivity(intent7);
                            break;
                        case 8:
                            Intent intent8=new Intent(MainActivity.this,Refer_friend.class);
                            startActivity(intent8);
                            break;

                        default:
                    }

                }
                else
                {
                    Toast.makeText(MainActivity.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
                }

            }
        });


        btnOpenDrawer.setOnClickListener(this);


    }
    /**
     * Gives every drawer menu title a typeface loaded from assets. The span covers the whole title
     * text, and the font file is loaded again for each item.
     */
    private void applyFontToMenuItem(Menu mi) {
        for (int i = 0; i < mi.size(); i++) {
            MenuItem mItem = mi.getItem(i);
            Typeface font = Typeface.createFromAsset(getAssets(),"fonts/SEGOEUI.TTF");
            SpannableString SpanString = new SpannableString(mItem.getTitle());
            SpanString.setSpan(new CustomTypefaceSpan("" , font), 0 , SpanString.length(),
                    12);
            mItem.setTitle(SpanString);
        }
    }
    /**
     * Shared click handler for the drawer button, the rate animation and the redeem button. Even
     * opening the drawer is blocked while offline.
     */
    @Override
    public void onClick(View v) {


        if (ConnectivityReceiver.isConnected())
        {
            switch (v.getId()) {

                case R.id.open_drawer:
                    drawer.openDrawer(Gravity.START);
                    break;

                case R.id.rate_app:
                    // Rate_Complete becomes 1 inside rateApp; until then, tapping offers the
                    // 500-coin reward, and afterwards it shows only the already-rated message.
                    if (preferenc.getInt("Rate_Complete", 0) != 1) {

                        display_dialog(false);

                    } else {

                        display_dialog(true);
                    }

                    break;
                case R.id.redeem_reward:
                    Redeem_Reward();
                    break;
            }
        }
        else
        {

            Toast.makeText(this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
        }

    }


    private void Edit_User() {

        Intent intent=new Intent(MainActivity.this,User_Detail.class);
        startActivity(intent);


    }

    /**
     * Clears the container that holds extra content on the home screen; nothing is added to it
     * afterwards.
     */
    private void Offer_Screen() {


        inflate_view.removeAllViews();


    }

    /**
     * isRated chooses the dialog content: true gives a message with a close-only button, and false
     * gives the reward offer whose button opens the store.
     */
    private void display_dialog(Boolean isRated)
    {
        dialog = new Dialog(MainActivity.this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        ImageView dialog_image = dialog.findViewById(R.id.dialog_image);
        LinearLayout dialog_Button = dialog.findViewById(R.id.dialog_btn);
        TextView dialog_title = dialog.findViewById(R.id.dialog_title);
        TextView reward_text = dialog.findViewById(R.id.reward_text);


        if (isRated) {

            dialog_image.setImageResource(R.drawable.ic_sorry_emoji);
            dialog_title.setText("Sorry");
            reward_text.setText("You have already rated the app");


            dialog_Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });


        } else {

            dialog_image.setImageResource(R.drawable.ic_happy_emoji);
            dialog_title.setText("Get 500 Coins");
            reward_text.setText("Rate US 5 star and get reward coins in your wallet..");


            dialog_Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    // rateApp records Rate_Complete before opening the store, so the offer cannot
                    // be claimed twice even if the user never actually rates.
                    rateApp();


                    final Handler handler = new Handler();
                    // The 500 coins are added 5000 ms later on this thread's Handler, so a total
                    // of 200 becomes 700. The change is only written to Preferenc; total_coin
                    // shows it the next time onResume runs.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            int reward = preferenc.getInt("reward_coins", 0);
                            reward = reward + 500;
                            preferenc.putInt("reward_coins", reward);
                        }
                    }, 5000);
                    dialog.dismiss();

                }
            });
        }

        // Allows the dialog to be closed by tapping outside it as well as with the back key.
        dialog.setCanceledOnTouchOutside(true);


        dialog.show();


    }

    /**
     * Replaces the default back behaviour: the activity finishes only through the Exit button of
     * this dialog.
     */
    @Override
    public void onBackPressed() {

        dialog = new Dialog(MainActivity.this, R.style.creativeDialogTheme);

        dialog.setContentView(R.layout.exit_app_dialog);
        // Not cancelable, so the back key or an outside tap cannot close it; only the two buttons
        // can.
        dialog.setCancelable(false);

        dialog.show();


        Button btnExit = dialog.findViewById(R.id.btnexitapp);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                finish();
            }
        });

        Button btnCancel = dialog.findViewById(R.id.btncancelexit);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        LinearLayout ads_layout = dialog.findViewById(R.id.ads_layout);
        // A Facebook native ad is loaded into the dialog's ads_layout. If adsClass is null, it is
        // first rebuilt and its full-screen ads are preloaded.
        if (adsClass != null) {

            adsClass.loadFacebookNativeAds(MainActivity.this, ads_layout, 400);
        } else {

            adsClass=new AdsClass(this);
            adsClass.loadGoogleFullScreenAd();
            adsClass.loadFacebookFullScreenAd();
            adsClass.loadFacebookNativeAds(MainActivity.this, ads_layout, 400);
        }


    }

    private void rateApp() {
        preferenc.putInt("Rate_Complete", 1);
        // Tries the store app first through a market URI. If no app handles it,
        // ActivityNotFoundException triggers the web page for the same package.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
    private void Redeem_Reward() {
        Intent intent=new Intent(MainActivity.this,Redeem_Activity.class);
        startActivity(intent);
    }
    private void ShareApp() {


        Intent intent=new Intent(MainActivity.this,Refer_friend.class);
        startActivity(intent);
    }


    /**
     * Every handled item also closes the drawer, and offline taps only show a toast. Returning
     * false means NavigationView does not mark the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        if (ConnectivityReceiver.isConnected())
        {

            switch (item.getItemId()) {


                case R.id.nav_home:
                    Offer_Screen();
                    drawer.closeDrawer(Gravity.START);

                    break;

                case R.id.nav_rateapp:
                        // Uses the same Rate_Complete check as the rate button in onClick.
                        if (preferenc.getInt("Rate_Complete", 0) != 1) {

                            display_dialog(false);

                        } else {

                            display_dialog(true);
                        }

                    drawer.closeDrawer(Gravity.START);
                    break;



                case R.id.nav_invite_earn:
                    ShareApp();
                    drawer.closeDrawer(Gravity.START);
                    break;

                case R.id.nav_account:
                    Edit_User();
                    drawer.closeDrawer(Gravity.START);
                    break;

                case R.id.nav_wallet:
                    Redeem_Reward();
                    drawer.closeDrawer(Gravity.START);
                    break;

                default:
                    break;
            }

        }

        else
        {

            Toast.makeText(this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
        }


        return false;
    }

    /**
     * Computes a SHA digest of each signing certificate of the hard-coded package, Base64-encodes
     * it and writes it to the debug log under the tag KeyHash:.
     */
    public void printHashKey() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.lanrilin.spinearn.earnhome.cashmoney",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                final String hashKey = Base64.encodeToString(md.digest(), Base64.DEFAULT);

                Log.d("KeyHash:", hashKey);
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }

}
