/*
 * Registers the user once and then skips itself. On later launches a stored flag sends the user
 * straight to MainActivity with a request to show the StartApp splash there. On first launch it
 * shows the StartApp splash itself and then checks the form fields in a fixed order. A valid form
 * saves the profile to Preferenc under user_name, mobile_name and user_email, sets the one-time
 * flag, may credit referral coins into reward_coins, and opens MainActivity, which later reads
 * user_name and reward_coins from the same store.
 */
package com.lanrilin;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrilin.spinearn.earnhome.cashmoney.R;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class LoginActivity extends BaseActivity {

    EditText user_name,phone_number,pass_word,referal_code,login_email;
    ImageView register;
    Preferenc preferenc;
    int Refercoin=0;
    TextView total_coins;
    StartAppAd startAppAd = new StartAppAd(this);


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        preferenc=new Preferenc(this);

        // one_time_login is written as 1 only after a successful registration below; any other
        // value, including the default 0 when the key is unset, shows the form and the splash.
        if(preferenc.getInt("one_time_login",0)==1)
        {
            Intent splash=new Intent(LoginActivity.this,MainActivity.class);
            // MainActivity reads this extra and shows the StartApp splash itself, because this
            // activity finishes before the user would see one here.
            splash.putExtra("splash_ad", true);
            startActivity(splash);
            finish();
        }

        else
        {
            // Auto interstitials are turned off so that the splash is the only StartApp ad shown
            // on this screen.
            StartAppAd.disableAutoInterstitial();
            StartAppAd.showSplash(this, savedInstanceState,
                    new SplashConfig()
                            .setTheme(SplashConfig.Theme.OCEAN)
                            .setAppName(getResources().getString(rubikstudio.library.R.string.app_name))
                            .setLogo(R.drawable.logo)
                            .setOrientation(SplashConfig.Orientation.PORTRAIT)

            );

        }

        user_name=findViewById(R.id.user_name);
        phone_number=findViewById(R.id.phone_number);
        pass_word=findViewById(R.id.pass_word);
        referal_code=findViewById(R.id.referal_code);
        register=findViewById(R.id.register);
        login_email=findViewById(R.id.login_email);

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                String user=user_name.getText().toString();
                String phone=phone_number.getText().toString();
                String password=pass_word.getText().toString();
                String email=login_email.getText().toString();

                // Checks run in the order username, phone, password, email. The first field that
                // fails gets an error message and the later fields are not checked, so at most one
                // error appears per tap. The username needs at least 4 characters.
                if(!user.equals("")&&user.length()>=4)
                {
                    // length() on the view counts the characters of its text, so the phone field
                    // needs at least 10 characters of any kind, not only digits.
                    if(!phone_number.equals("")&&phone_number.length()>=10)
                    {
                        if(!pass_word.equals("")&&password.length()>=8)
                        {
                            if (email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+"))
                            {
                                // These values are saved before the referral bonus and the
                                // navigation, so the one-time flag is set even if the referral
                                // field is left empty.
                                preferenc.putInt("one_time_login",1);
                                preferenc.putString("user_name",user);
                                preferenc.putString("mobile_name",phone);
                                preferenc.putString("user_email",email);


                                // Any 6 characters count as a referral code, because its content
                                // is not checked. The bonus adds to the stored total, so 250
                                // becomes 1250.
                                if(referal_code.getText().length()==6)
                                {
                                    Refercoin=preferenc.getInt("reward_coins",0);
                                    Refercoin=Refercoin+1000;
                                    preferenc.putInt("reward_coins",Refercoin);
                                    Toast.makeText(LoginActivity.this,"You are rewarded with 1000 coins",Toast.LENGTH_SHORT).show();
                                }

                                Intent intent=new Intent(LoginActivity.this,MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            else
                            {
                                login_email.setError("Invalid Email Address");
                            }

                        }
                        else
                        {

                            pass_word.setError("Enter Atlist 8 Character ");
                        }

                    }
                    else
                    {
                        phone_number.setError("Enter Valid Phone Number");
                    }
                }
                else
                {
                    user_name.setError("Enter Valid Username");
                }



            }
        });


    }
}
