/*
 * Screen for a blocked user: it loads a fixed blocked-user image with Glide and makes the help
 * text open an email to the help address. When AppUtils.getCsId returns a non-empty id, that id
 * and an extra message fill the body and the id is formatted into the subject; otherwise the
 * subject and body are both empty.
 */
package com.garnevio.cashtree.module.login.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.annotation.ActivityLayout;
import com.garnevio.cashtree.base.BaseActivity;
import com.garnevio.cashtree.base.BasePresenter;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.module.login.view.LoginView;

@ActivityLayout(layoutResId = R.layout.activity_block_user, refreshEnabled = true)
public class BlockUserActivity extends BaseActivity<BasePresenter> implements LoginView {

    private ImageView blockIcon;

    @Override
    protected void initViews() {
        blockIcon = (ImageView) findViewById(R.id.block_user_icon);
        // Caches the image on disk in every form, so later visits can skip the download.
        Glide
                .with(this)
                .asBitmap()
                .load("http://cdn.rewards.example/f/170125/1485340691595_img_blocked_user.webp")
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(blockIcon);

        TextView helpText = (TextView) findViewById(R.id.b_help);
        helpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String csId = AppUtils.getCsId(BlockUserActivity.this);
                StringBuilder sb = new StringBuilder();
                String title = "";
                if (!TextUtils.isEmpty(csId)) {
                    sb.append(csId).append("\n").append(getString(R.string.help_email_msg3));
                    title = String.format(getString(R.string.block_user_cs_title), csId);
                }
                AppUtils.sendEmail(BlockUserActivity.this, getString(R.string.help_email), title, sb.toString());

            }
        });
    }
}
