/*
 * Shows a static privacy-policy screen. onCreate inflates the layout, binds the four view fields
 * through ButterKnife, fills three text views from inline HTML and hands the back icon to a close
 * listener, and onDestroy releases the bindings. Binding has to follow setContentView, because the
 * lookups search the inflated view tree, and it has to precede any use of the fields.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PrivacyPolicyCloseClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public class PrivacyPolicy extends AppCompatActivity {

    /**
     * Holds the handle returned by ButterKnife.bind. onDestroy calls unbind on it, which nulls the
     * view fields, so nothing may touch them after destruction.
     */
    public Unbinder unbinder;

    @BindView(R.id.back)
    public ImageView mBack;

    @BindView(R.id.txt_info_deatail)
    public TextView minfo_deatailtxt;

    @BindView(R.id.txt_info_collect_detail)
    public TextView minfo_collect_detail;

    @BindView(R.id.txt_party_detail)
    public TextView mparty_detail;


    @Override
    public void onBackPressed() {
        // Ends the activity straight away on the back key, without going through the superclass
        // handler.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        // Binding against the decor view resolves the annotated fields from the layout just set. A
        // missing id or a wrong view type fails here, not on first use.
        unbinder=ButterKnife.bind(this,getWindow().getDecorView());

        // Html.fromHtml turns the markup into styled text and toString keeps only its characters,
        // so the list shows as plain lines led by the literal asterisks. trim drops the leading
        // and trailing line breaks that the paragraph and break tags produce.
        minfo_deatailtxt.setText(Html.fromHtml("<p>Brightside Studio Apps may collect the following information: </p>"
                + "<li> * Information provided directly by the user, when creating user account or supplement user profile. These may include personal data: name, e-mail address, username (login), phone number, address and other necessary personal information. We may also collect other information intentionally provided to us by the user. In particular, user data processed in the framework of our services. Transfer of these data is not mandatory, but is some cases it is required to use the full functionality of some of our software.<br/> </li>"
                + "<li> * Information about your devices. They can be: model, version, operating system, web browser information, unique device number, etc. <br/> </li>"
                + "<li> * If you use our service, which uses geolocation we may collect and process information about your actual location, such as GPS signals received by your device.<br/></li>"
                + "<li> * If you use our service, which uses Camera, we may collect and process captured photo for our services to your individual needs.<br/></li>"
                + "<li> * Information about your personal preferences while using our products. In particular, settings used to adjust the operation of our services to your individual needs.<br/> </li>"
                + "<li> * Some of our products may use cookies. Information from cookies is collected while using our web-based services.<br/></li>"
                + "<li> * Information about your IP address, in particular when you log into our services.</li>")
                .toString().trim());

        minfo_collect_detail.setText(Html.fromHtml("<p>We collect this information for the following purposes: </p> "
                + "<li> * Providing and improving our services<br/></li>"
                + "<li> * Adjusting contents of the application to the user's preferences and optimizing the use of these apps<br/></li>"
                + "<li> * Creating statistics that help us to understand how users use our services, which enables us to improving the software continuously<br/></li>"
                + "<li> * Maintaining user's session, that improves the convenience of our solutions<br/></li> "
                + "<li> * Ads presentation, including in a way that respects user's interests and his place of residence</li>")
                .toString().trim());

        // Names the third-party libraries that handle user data; as with the other sections, only
        // the plain text of the markup is displayed.
        mparty_detail.setText(Html.fromHtml("<p>Our apps use the following libraries developed by others that makes use of user data. To find out about their privacy policies, please follow the appropriate link.</p> "
                + "<li> * Facebook SDK<br/></li>"
                + "<li> * Google Play Services Ads and Google Play Services Location</li>")
                .toString().trim());

        // Taps on the back icon go to a separate listener object, which is given this activity
        // instance.
        mBack.setOnClickListener(new PrivacyPolicyCloseClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A second call to unbind would throw IllegalStateException, as the binding class shows.
        unbinder.unbind();
    }
}
