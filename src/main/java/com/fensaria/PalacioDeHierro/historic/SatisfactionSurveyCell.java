/*
 * One survey question row: it inflates the cell layout into itself, shows the question title and
 * wires five star buttons to starClicked, which stores the rating and repaints the stars.
 * getStarsSelected returns the last rating chosen, or 5 until a star is tapped.
 */
package com.fensaria.PalacioDeHierro.historic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensaria.PalacioDeHierro.R;

public class SatisfactionSurveyCell extends RelativeLayout {

	private String strTitle;
	private View viewCell;
	private Context context;
	
	private int intStars;
	
	public SatisfactionSurveyCell(Context context, String title) {
		super(context);
		initView(context, title);
	}

    public SatisfactionSurveyCell(Context context, AttributeSet attrs, String title) {
        super(context, attrs);
        initView(context, title);
    }
    
    private  void initView(Context context, String title)
    {
    	this.context = context;
    	
    	// Inflating with this view as root attaches the layout's children to it, which is why
    	// starClicked can find the star buttons with findViewById.
    	viewCell =  inflate(context, R.layout.satisfaction_survey_cell, this);
    	((TextView) viewCell.findViewById(R.id.lblQuestSatSurCell)).setText(title);
    	
    	viewCell.findViewById(R.id.btnStar1SatSurCell).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { starClicked(1); } 
		});
    	
    	viewCell.findViewById(R.id.btnStar2SatSurCell).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { starClicked(2); } 
		});
    	
    	viewCell.findViewById(R.id.btnStar3SatSurCell).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { starClicked(3); } 
		});
    	
    	viewCell.findViewById(R.id.btnStar4SatSurCell).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { starClicked(4); } 
		});
    	
    	viewCell.findViewById(R.id.btnStar5SatSurCell).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { starClicked(5); } 
		});
    	
    	// Sets only the default rating; the star images are not repainted here, so they show what
    	// the layout defines until the first tap.
    	this.intStars = 5; 
    }
    

	
	///////////////////////////////////////////////////////////////
	// Action
	///////////////////////////////////////////////////////////////
    private void starClicked(int intStars){
    	// Button ids in rating order, so index x stands for star x+1.
    	int[] arrStar = {R.id.btnStar1SatSurCell, R.id.btnStar2SatSurCell, R.id.btnStar3SatSurCell, R.id.btnStar4SatSurCell, R.id.btnStar5SatSurCell};
    	this.intStars = intStars;
    	
    	for (int x = 0; x < arrStar.length; x++){
    		ImageButton btnStar = findViewById(arrStar[x]);
    		// Fills stars up to the chosen count and clears the rest; for example, 3 fills stars 1
    		// to 3 and clears 4 and 5.
    		if (x+1 > intStars)
    			btnStar.setImageResource(R.drawable.btn_star_clear);
    		else 
    			btnStar.setImageResource(R.drawable.btn_star_fill);
    	}
    }
    
    public int getStarsSelected(){ return this.intStars; }
}
