// Stand-in for Google Mobile Ads' banner view: a plain empty View; a request (a) shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void a(AdRequest adRequest) {
	}
}
