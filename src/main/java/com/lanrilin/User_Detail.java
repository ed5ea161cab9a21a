/*
 * Lets the user view and edit a profile kept in Preferenc under string keys. onCreate fills the
 * name, mobile and email fields, the gender radio buttons and the round image from stored values.
 * Tapping the image opens the gallery picker, and onActivityResult puts the picked image on
 * screen. The save button checks the email with a regex and only then writes the shown bitmap,
 * through encodeTobase64, along with the text fields and gender. It then leaves the screen. The
 * static MainActivity.adsClass is shared with other screens and is either used or created here.
 */
package com.lanrilin;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanrilin.spinearn.earnhome.cashmoney.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class User_Detail extends BaseActivity {
    RadioGroup radio_group;
    RadioButton radio_female, radio_male;
    Button btnyes;
    Dialog dialog;
    ImageView back, btnsave;
    CircleImageView profile_image;
    EditText name, email, mobnum;
    String user_name, user_email, user_mob;
    Preferenc preferenc;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // FLAG_FULLSCREEN hides the status bar for this window; it is set before the layout is
        // inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_detail);


        // If the shared ad object already exists, a Facebook full-screen ad is shown now.
        // Otherwise it is created with this activity and both full-screen ads only start loading,
        // so none is shown on this visit.
        if (MainActivity.adsClass != null) {
            MainActivity.adsClass.show_facebook_ad();
        } else {
            MainActivity.adsClass = new AdsClass(User_Detail.this);
            MainActivity.adsClass.loadFacebookFullScreenAd();
            MainActivity.adsClass.loadGoogleFullScreenAd();


        }


        preferenc = new Preferenc(this);
        radio_group = findViewById(R.id.radio_group);
        radio_female = findViewById(R.id.female);
        radio_male = findViewById(R.id.male);
        back = findViewById(R.id.back);
        btnsave = findViewById(R.id.btnsave);
        profile_image = findViewById(R.id.profile_image);
        name = findViewById(R.id.name);
        mobnum = findViewById(R.id.mobnum);
        email = findViewById(R.id.email);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // An empty stored image string leaves the layout's default picture in place.
        if (!preferenc.getString("user_image").equals("") && !preferenc.getString("user_image").equals(null)) {
            profile_image.setImageBitmap(decodeBase64(preferenc.getString("user_image")));
        }
        name.setText(preferenc.getString("user_name"));
        // The mobile number uses the key "mobile_name"; the save handler writes the same key, so
        // the two must change together.
        mobnum.setText(preferenc.getString("mobile_name"));
        email.setText(preferenc.getString("user_email"));
        // Any stored value other than exactly "male", including nothing stored yet, checks the
        // female button.
        if (preferenc.getString("gender").equals("male")) {
            radio_male.setChecked(true);
        } else {
            radio_female.setChecked(true);
        }
        profile_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 1 is the value onActivityResult matches to show the picked image.
                startActivityForResult(i, 1);
            }
        });
        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This takes whatever bitmap is shown, either the stored one or a newly picked
                // one, so every save encodes the image again.
                Bitmap image = ((BitmapDrawable) profile_image.getDrawable()).getBitmap();
                user_name = name.getText().toString();
                user_email = email.getText().toString();
                user_mob = mobnum.getText().toString();
                if (!user_email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {

                    email.setError("Invalid Email Address");

                } else {
                    preferenc.putString("user_image", encodeTobase64(image));
                    preferenc.putString("user_name", user_name);
                    preferenc.putString("mobile_name", user_mob);
                    preferenc.putString("user_email", user_email);

                    if (radio_group.getCheckedRadioButtonId() == R.id.male) {
                        preferenc.putString("gender", "male");
                    } else {
                        preferenc.putString("gender", "female");
                    }


                    // The screen closes only after every key has been written.
                    onBackPressed();

                }
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 0 and 1 both show the returned Uri. A cancelled pick keeps the current image. The
        // picked image is kept only when the user saves.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = data.getData();
                    profile_image.setImageURI(selectedImage);
                }

                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = data.getData();
                    profile_image.setImageURI(selectedImage);
                }
                break;
        }

    }
}
