package com.norravio.whousesmywifi.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norravio.whousesmywifi.R;

/**
 * Simple fragment to credits information
 */

public class AboutFragment extends Fragment {

    @BindView(R.id.copyright)
    TextView copyright;

    @OnClick(R.id.email)
    public void emailUs() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The "message/rfc822" type asks for email apps rather than every app that can share text.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {getString(R.string.email)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString((R.string.app_name)));
        // Checks first for an app that can handle the intent, since starting one when none exists
        // would throw; a toast is shown instead.
        if (emailIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(Intent.createChooser(emailIntent, getString(R.string.send_using)));
        } else {
            Toast.makeText(getActivity(), R.string.no_email_client, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View aboutView = inflater.inflate(R.layout.fragment_about, container, false);

        ButterKnife.bind(this, aboutView);

        String str = getString(R.string.credits_data);

        // From N on, the two-argument fromHtml is used with legacy mode; older versions only have
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            copyright.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY));
        } else {
            copyright.setText(Html.fromHtml(str));
        }
        return aboutView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
