/*
 * Hosts the game: a full-screen GL surface view with a bottom banner button laid over it, plus a
 * Handler loop that drives the renderer from the UI thread. Every 25 ms the loop refreshes
 * free-memory info and shows or hides the banner from the renderer's gameStatus. It also opens a
 * viewer when that status asks for one, and advances the world in fixed 47 ms steps. Key presses
 * are forwarded to the renderer's keyPress, and the pause and resume callbacks stop and restart
 * the loop.
 */
package com.zensavex.alice;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

public class MainActivity extends Activity {
	private myGLSurfaceView mGLView;
	private TextView mTextview;
	private ImageButton imgView;
	private int SCREEN_DPI;
	private Handler handlerTimer =new Handler();
	ActivityManager activityManager;
	ActivityManager.MemoryInfo memoryInfo;
	private long availableMemory = 0;
	LinearLayout mLinearLayout;
	/**
	 * Countdown, in loop ticks, until the banner is re-picked. It is -1 while the banner is
	 * hidden, so the first tick in a banner state shows it at once.
	 */
	int adRefreshTimer=0;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);	    	             
		this.availableMemory=memoryInfo.availMem;
		
        // requestWindowFeature has to come before setContentView, which is called at the end of
        // this method.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);    
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        SCREEN_DPI = displaymetrics.densityDpi;
        int ScreenWidth=displaymetrics.widthPixels;
        int ScreenHeight=displaymetrics.heightPixels;
        
         RelativeLayout mRelativeLayout= new RelativeLayout(this);
              
        this.mLinearLayout= new LinearLayout(this);
          
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,   
          LayoutParams.MATCH_PARENT); 
        this.mLinearLayout.setGravity(Gravity.BOTTOM);
        this.mLinearLayout.setLayoutParams(lp); 
        
        imgView= new ImageButton(this);
        this.setQVQAd();
        
        RelativeLayout.LayoutParams shareParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
     
        imgView.setLayoutParams(shareParams);
        // Width comes out as heightPixels itself. Height is 50 per 320 pixels of screen height, so
        // a 720-pixel height gives 112, which is capped to 100.
        imgView.getLayoutParams().width=(int) (((float)displaymetrics.heightPixels/320)*320);
        imgView.getLayoutParams().height=(int) (50*((float)displaymetrics.heightPixels/320));
        if(imgView.getLayoutParams().height>100)
        {
        	imgView.getLayoutParams().height=100;
        }
        
        imgView.setVisibility(View.INVISIBLE);
        
        this.mLinearLayout.addView(imgView);
        
        mGLView = new myGLSurfaceView(this,ScreenWidth,ScreenHeight);
        this.mTextview = new TextView(this);
        this.mTextview.setTextColor(Color.GRAY); 
        
        mRelativeLayout.setGravity(Gravity.BOTTOM);
        // Because it is added after the GL view, the banner layout is drawn on top of it, anchored
        // by its bottom gravity.
        mRelativeLayout.addView(mGLView);
        mRelativeLayout.addView(mLinearLayout);

        setContentView(mRelativeLayout);
        
		// Removing before posting leaves only one copy of the loop queued.
		handlerTimer.removeCallbacks(taskUpdateWorld);
		handlerTimer.postDelayed(taskUpdateWorld, 100);
   
    }

    private Runnable taskUpdateWorld = new Runnable() {
		public void run() {
			
			activityManager.getMemoryInfo(memoryInfo);	    	             
			availableMemory=memoryInfo.availMem;
		
			// States in which the banner stays hidden; any other status, such as a menu, runs the
			// banner countdown.
			if(mGLView.mRenderer.gameStatus=="logo0"||
					mGLView.mRenderer.gameStatus=="logo1"||
					mGLView.mRenderer.gameStatus=="logo2"||
					mGLView.mRenderer.gameStatus=="logo3"||
					mGLView.mRenderer.gameStatus=="playing"||
					mGLView.mRenderer.gameStatus=="t1Int"||
					mGLView.mRenderer.gameStatus=="t2Int"||
					mGLView.mRenderer.gameStatus=="t1"||
					mGLView.mRenderer.gameStatus=="t2"	||
					mGLView.mRenderer.gameStatus=="dieing1"||
					mGLView.mRenderer.gameStatus=="dieing2"||
					mGLView.mRenderer.gameStatus=="dieing3"||
					mGLView.mRenderer.gameStatus=="gameoverInt1"||
					mGLView.mRenderer.gameStatus=="gameoverInt2"||
					mGLView.mRenderer.gameStatus=="gameoverInt3"||
					mGLView.mRenderer.gameStatus=="gameoverInt4"||
					mGLView.mRenderer.gameStatus=="gameoverInt5"
					)
			{
				imgView.setVisibility(View.INVISIBLE);
				adRefreshTimer=-1;
			}
			else
			{
				if(adRefreshTimer>0)
				{
					adRefreshTimer--;
				}
				else
				{
					// 1000 ticks of at least 25 ms each keep one banner for about 25 seconds or
					// more before a new one is picked.
					adRefreshTimer=1000;
					imgView.setVisibility(View.VISIBLE);
				
					setQVQAd();
				}
			}
			
			// Resetting to menu makes the viewer open once per request rather than on every tick.
			if(mGLView.mRenderer.gameStatus=="menuToQVQ")
			{
				openWebURL("http://www.studio.example");
				mGLView.mRenderer.gameStatus="menu";
			}
			
			 long currentTime = System.currentTimeMillis();
		 	 int elapsedTimeMS;
				
		 	 // On the first tick the stamp is 0, so it is set to now and the elapsed time comes
		 	 // out 0 rather than the whole clock value.
		 	 if(mGLView.mRenderer.lastFrameTime==0)
		 		 mGLView.mRenderer.lastFrameTime=currentTime;
		 	 
		  	 elapsedTimeMS=(int) (currentTime-mGLView.mRenderer.lastFrameTime);
			
		 	mGLView.mRenderer.pendingUpdateMS+=elapsedTimeMS;
		 	// The world advances in fixed 47 ms steps, at most two per tick. With 130 ms pending,
		 	// two updates leave 36, which is kept for later. With 200 ms, two updates leave 106
		 	// and the inner loop trims it to 12, so the world falls behind real time instead of
		 	// running a burst of updates.
		 	if(mGLView.mRenderer.pendingUpdateMS>=47)//about 21 updates per second
		 	{  	
			  	int maxFrameSkip=2;
		        int frameSkipCounter=0;
		        while(mGLView.mRenderer.pendingUpdateMS>=47)
				  {
					  mGLView.mRenderer.updateWorld();
					  // waitingTime drops by one per world update, not per tick.
					  mGLView.mRenderer.waitingTime-=1;
					  mGLView.mRenderer.pendingUpdateMS-=47;
					  if(++frameSkipCounter==maxFrameSkip)
					  {
					        // drop the remaining backlog instead of catching up
					        while(mGLView.mRenderer.pendingUpdateMS>=47)
							{
					        	mGLView.mRenderer.pendingUpdateMS-=47;
							}
					      break;
					   }
				  }
		 	}
		 	// Advanced on every tick, so each millisecond is added to the counter once.
		 	mGLView.mRenderer.lastFrameTime=currentTime;
			 
			// The next run is queued 25 ms after this one ends, so the spacing between ticks also
			// includes the work above.
			handlerTimer.postDelayed(this, 25);
		}
	};
	
	/**
	 * nextInt(3) gives 0, 1 or 2 with equal chance; 2 and 1 pick the first two banners and 0 picks
	 * the third. Each branch swaps in its own click listener that opens an address.
	 */
	void setQVQAd()
	{
		Random rand = new Random();
		int  n = rand.nextInt(3);
		if(n>1)
		{
			imgView.setBackgroundResource(R.drawable.alice_clock_banner);
			imgView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					openWebURL("https://play.google.com/store/apps/details?id=com.example.firstapp");
				}
			});
		}
		else if(n>0)
		{
			imgView.setBackgroundResource(R.drawable.qvq_banner);
			imgView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					openWebURL("http://www.studio.example");
				}
			});
		}
		else
		{
			imgView.setBackgroundResource(R.drawable.ika_banner);
			imgView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					openWebURL("https://play.google.com/store/apps/details?id=com.example.secondapp");
				}
			});
		}
	
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	     if (keyCode == KeyEvent.KEYCODE_BACK) {
	         // The default back handling runs only when keyPress returns true; otherwise the event
	         // is reported as not handled here.
	         boolean runAfter=this.mGLView.mRenderer.keyPress("back");
	         
	         if(!runAfter)
	        	 return false;
	         else
	         return super.onKeyDown(keyCode, event);
	         
	     }
	     else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
	    	 // The renderer's answer is returned as-is, so true marks the key as consumed.
	    	 return this.mGLView.mRenderer.keyPress("volUp");
	     }
	     else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
	    	 return this.mGLView.mRenderer.keyPress("volDown");
	     }
	     else if (keyCode == KeyEvent.KEYCODE_MENU) {
	    	 return this.mGLView.mRenderer.keyPress("menu");
	     }
	     else if (keyCode == KeyEvent.KEYCODE_HOME) {
	    	 return this.mGLView.mRenderer.keyPress("home");
	     }
	     else {
	         return super.onKeyDown(keyCode, event);
	     }
	}
    
    protected void onPause() {
        super.onPause();
        // Only an active game is switched to its paused status; other statuses stay as they are.
        if(this.mGLView.mRenderer.gameStatus=="playing")
        {     	
        	this.mGLView.mRenderer.gameStatus="playingPause";
        }
        // The update loop rests while paused and is queued again by onResume.
        handlerTimer.removeCallbacks(taskUpdateWorld);
    }

    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so this removal cancels the first post from onCreate
        // and leaves a single loop queued.
        handlerTimer.removeCallbacks(taskUpdateWorld);
        handlerTimer.postDelayed(taskUpdateWorld, 100);
    }

	public void openWebURL( String inURL ) {
	    // startActivity throws ActivityNotFoundException if no installed app can view the address.
	    Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( inURL ) );
	    startActivity( browse );
	}
}
