// Stand-in for Google Mobile Ads' banner view: a plain empty View that takes a request (a) and
// shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void a(AdRequest adRequest) {
		request = adRequest;
	}
}
