/*
 * Runs a single-screen Android activity that controls a two-mode timer controller, "ogrzewanie"
 * and "suszenie", over a Bluetooth serial link, with six room panels for choosing radiators.
 * onCreate builds the process-wide BA once and polls until the root layout has a size.
 * afterFirstLayout then creates the activity BA, runs the process globals once and the globals on
 * every creation, and raises activity_create and activity_resume; those events and each
 * `_name_event` handler are dispatched by name through processBA. After connecting and a 400 ms
 * delay, the code sends "gp00000000" and chains the replies gp, then dc, then ds, each stored as
 * the first six characters of a frame of at least eight characters, before redrawing the screen
 * from them. Room taps build a six-bit mask that a spinner choice sends with a duration; a reply
 * of "00000001" starts a fresh poll. Nearly all state is static and read through mostCurrent, so
 * handlers that touch views need a live current instance.
 */
package rs.piec;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Acts both as the Android Activity and as the B4AActivity host that the BA runtime calls back for
 * menu items. The static `_` fields and `_name` methods further down hold the application logic
 * that the runtime dispatches by event name.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. It is set in onCreate and onResume, and cleared
	 * in onPause. WaitForLayout, ResumeMessage and every `_` handler read views through it.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width, so that later runs of the poll
	 * return at once. onCreate resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has been raised in this process. The value goes to
	 * that event and also decides whether the SHELL event is raised.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals, so that the `_process_globals` methods run once per process
     * however many activities are created.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared across instances and created by the first onCreate in the process. Every event raise,
	 * hook and sub lookup goes through it.
	 */
	public static BA processBA;
	/**
	 * The per-instance BA that is bound to the layout. It stays null until afterFirstLayout runs,
	 * and onResume and onPause test it or `_activity` to tell whether that has happened.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu. It stays
     * null when no items were added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * A weak reference to an instance that paused without finishing. It lets the next onCreate
     * finish that instance without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // processBA is null only on the first creation in this process, so the BA, its sub table
        // and the device scale are set up once. Later creations take the else branch instead.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "rs.piec", "rs.piec.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// When a paused but unfinished instance is still reachable and is not this one, it is
			// finished so that only one copy of the screen exists.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Hooks run before the window is configured. A hook that needs to change window features
        // must act here.
        processBA.runHook("oncreate", this, null);
        // Android accepts requestFeature only before any content is set, so this call must stay
        // ahead of setContentView.
        if (!includeTitle) {
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        // Marked current before the layout exists. WaitForLayout checks mostCurrent, so the poll
        // has a target as soon as it starts.
        mostCurrent = this;
		// Drops the previous instance's activity BA reference until afterFirstLayout installs a
		// new one for this instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset per instance, so a recreated screen waits for its own first layout rather than
		// using the earlier one.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled here only when startFromActivity returns true. The poll
        // starts 5 ms later on the main handler.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root BALayout has a measured width. It then pins the layout
	 * params to that size and hands control to afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means Android has not measured the view yet. The runnable posts itself
			// again rather than sizing views against zero.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the params to the measured pixels, for example 1080 by 1920, so later layout
			// loading sees a stable size instead of the values it started with.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once sizes are known. It builds the activity BA and wrapper, runs the
	 * globals, raises activity_create with isFirst, and then raises activity_resume, because
	 * onResume skips resume for a brand-new instance.
	 */
	private void afterFirstLayout() {
        // A slower poll can arrive after another instance has taken over. This instance then
        // returns without creating anything.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "rs.piec", "rs.piec.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the id counter for views before the layout load in activity_create creates new
        // views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity with a CREATE event. The
        // wrapper is rebuilt against it before the normal events run.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "rs.piec.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, so timers and streams exist before `_globals` and
        // activity_create use them. `_globals` creates fresh view wrappers for each new instance.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first activity_create, so every later creation in the same process
		// reports false.
		isFirst = false;
		// activity_create may have finished or replaced this instance. In that case resume is not
		// raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection and only on Honeycomb or later, where
        // it exists. It makes the menu rebuild from the items added during create.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
        
	}
	/**
	 * The list is created lazily, so it stays null when no menu items are ever added.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Reflection keeps older API levels from failing. Any exception is printed and
            // menu building goes on.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely, and the B4A items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no items tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // setShowAsAction is reached through reflection and only for items flagged
                    // addToBar. SHOW_AS_ACTION_IF_ROOM puts them on the bar when space allows.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click listener raises eventName plus "_click" in lower case with BA.cul. For
			// example, an item with the event name "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home item is handled here. It raises activity_actionbarhomeclick and consumes the
    // selection. Other items go to the superclass or their own listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook result is ignored and true is always returned, so the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
    
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a matching sub exists, which avoids a dispatch for every
       // focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * One listener is created per menu item and holds that item's lower-cased event name. The
	 * listener always consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class so the runtime can refer to this activity's statics.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Boxed Booleans act as lazy caches. null means not yet looked up, and after the first key
	 * event the sub lookup is not repeated.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook that returns true consumes the key before activity_keypress is considered.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 or later, Back is answered true at once and the event is raised later on
			// the handler. If the sub then returns false, the delayed runDirectly finishes the
			// activity itself.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// For other keys and older APIs the event runs synchronously. A false result falls
				// through to the default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress with the key code and reads a Boolean reply. A null or true
		 * reply consumes the key. A false reply on Back finishes the activity. A false reply on
		 * any other key returns false.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				// A false reply to Back means the handler did not take the key, so the activity
				// closes as the default Back behavior would.
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Same rules as activity_keypress: a null or true reply from activity_keyup consumes the
		// key, and only false passes it on.
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later getIntent calls see it rather than the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // `_activity` is null when pause arrives before afterFirstLayout has run. No pause event
        // is raised in that case.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause is raised only while this instance is still current. Its argument tells
        // whether the activity is finishing.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A pause that is not finishing records this instance, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the pointer, so a later onCreate does not try to finish a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity create
            // The resume event is posted rather than raised inline. It runs after onResume returns
            // and only if this instance is still current then.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first. The hook then receives only the request and result
		// codes, without the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" sub, which resets per-instance state and creates new view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep a closed activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// The message is dropped when no instance is current or another instance has become
			// current since it was posted.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// permissions and grantResults are read as parallel arrays, indexed by the same i.
		for (int i = 0;i < permissions.length;i++) {
			// One event is raised per permission.
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
		
	}

/**
 * True between onResume and onPause of any instance, because mostCurrent is cleared on pause.
 */
public static boolean isAnyActivityVisible() {
    return (mostCurrent != null);
}

/**
 * The Bluetooth serial port. It is created in `_process_globals`, initialized in activity_create,
 * connected in `_polacz` and disconnected on pause.
 */
public static anywheresoftware.b4a.objects.Serial _bt = null;
/**
 * The stream pair opened on the connected socket. `_rs_newdata`, `_rs_error` and `_rs_terminated`
 * receive its events, and `_opoz_send_tick` writes through it.
 */
public static anywheresoftware.b4a.randomaccessfile.AsyncStreams _rs = null;
/**
 * Collects received chunks until at least eight characters have built up. It is cleared after each
 * frame and by the `_czas_odb_bajtow` timeout.
 */
public static anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
/**
 * The encoding for outgoing commands in `_opoz_send_tick`. Incoming bytes are decoded with the
 * literal "UTF8" in `_rs_newdata`.
 */
public static String _charset = "";
/**
 * State of the paired laz_pod and laz_susz panels as "1" to "4". "2" is both blue, "3" both red,
 * "4" only laz_pod red, and "1" only laz_susz red.
 */
public static String _laz_pomoc_col = "";
/**
 * A 500 ms timeout for frame assembly. If it fires, the partly built frame is discarded.
 */
public static anywheresoftware.b4a.objects.Timer _czas_odb_bajtow = null;
/**
 * Blinks panel4 between yellow and orange every 300 ms while a suszenie selection is pending.
 */
public static anywheresoftware.b4a.objects.Timer _mig = null;
/**
 * A 900 ms one-shot that hides label_gotowe after `_gotowe_blysk` shows it.
 */
public static anywheresoftware.b4a.objects.Timer _got = null;
/**
 * Blinks panel3 every 300 ms while an ogrzewanie selection is pending.
 */
public static anywheresoftware.b4a.objects.Timer _mig_ogrz = null;
/**
 * The reply timeout, set to `_czas_bledu`. When it fires, the connection-lost panel is shown.
 */
public static anywheresoftware.b4a.objects.Timer _timer_oczek_na_dane = null;
/**
 * A 1 ms timer that moves the actual write out of `_send` into its tick.
 */
public static anywheresoftware.b4a.objects.Timer _opoz_send = null;
/**
 * A 400 ms delay after connecting before the first poll is sent.
 */
public static anywheresoftware.b4a.objects.Timer _opoz_inic = null;
/**
 * Which reply is expected next: "gp", "dc", "ds", or "" when none is expected.
 */
public static String _flaga_odb = "";
public static String _dc_bajt_odb = "";
public static String _czas_czasow_bajt = "";
public static String _ds_bajt_odb = "";
public static String _grzejniki_czasow_bajt = "";
/**
 * Blink phase flags. 1 means the next tick paints yellow and 0 means it paints orange.
 */
public static byte _fl_mig_ogrz = 0;
public static byte _fl_mig = 0;
public static String _czas_susz_bajt = "";
/**
 * "1" skips range checking of the first received data set. After any data set it is "0".
 */
public static String _flag_start_pomin_obs_bledu = "";
/**
 * b1 to b6 hold each room's bit value as text, 1, 2, 4, 8, 16 and 32, or 0 when unselected. Their
 * sum is the room mask.
 */
public static String _b1_pok = "";
public static String _b2_pok = "";
public static String _b3_pok = "";
public static String _b4_pok = "";
public static String _b5_pok = "";
public static String _b6_pok = "";
/**
 * The first eight characters of the last frame, compared with "00000001" to detect confirmation of
 * a command.
 */
public static String _potw_odb = "";
public static boolean _czas_ogrz_zero = false;
/**
 * Set to 1 after a command is sent, so the next "00000001" frame counts as its confirmation. It is
 * cleared when that frame arrives.
 */
public static byte _flaga_potw = 0;
/**
 * The room mask padded to two digits, for example 5 becomes "05".
 */
public static String _konfig_pokoi_goto = "";
/**
 * The active mode, "ogrzewanie" or "suszenie". It selects which blink and which decoder apply.
 */
public static String _flaga_opcji = "";
/**
 * The last command passed to `_send`. It is written when `_opoz_send` ticks.
 */
public static String _zmienna_send_time = "";
public static String _hours = "";
public static String _minutes = "";
/**
 * Receive buffers: the last chunk, the assembled frame, and that frame's first six characters.
 */
public static String _odebrany_fragment = "";
public static String _odebrana_ramka = "";
public static String _odebrane_bajty = "";
/**
 * The six-character replies. gp holds two three-digit times. ds and dc each hold a three-digit
 * time followed by a two-digit room mask.
 */
public static String _gp_odb = "";
public static String _ds_odb = "";
public static String _dc_odb = "";
/**
 * The room mask as a decimal string produced by NumberToString, for example "37" for 32 + 4 + 1.
 */
public static String _konfig_pokoi = "";
/**
 * The colors of the room panels, kept as "Red" or "Blue" strings. The click handlers and the
 * all-blue checks compare these strings.
 */
public static String _col_klusek = "";
public static String _col_salon = "";
public static String _col_przedp = "";
public static String _col_laz_pod = "";
public static String _col_laz_susz = "";
public static String _col_zuzia = "";
/**
 * The reply timeout in milliseconds. It is 0 after `_globals` and set to 2000 in activity_create.
 */
public static long _czas_bledu = 0L;
/**
 * These instance fields hold the view wrappers. `_globals` creates them, and loading the layout
 * binds them.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _plan = null;
/**
 * The two panel backgrounds. One marks the active mode panel and the other the inactive one.
 */
public anywheresoftware.b4a.objects.drawable.ColorDrawable _col_aktyw = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _col_nie_aktyw = null;
public anywheresoftware.b4a.objects.PanelWrapper _klusek = null;
public anywheresoftware.b4a.objects.PanelWrapper _salon = null;
public anywheresoftware.b4a.objects.PanelWrapper _przedp = null;
public anywheresoftware.b4a.objects.PanelWrapper _laz_pod = null;
public anywheresoftware.b4a.objects.PanelWrapper _laz_susz = null;
public anywheresoftware.b4a.objects.PanelWrapper _zuzia = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_ogrzew = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_susz = null;
public anywheresoftware.b4a.objects.ButtonWrapper _ogrzew = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _folia = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel4 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _stan_ogrzew = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _stan_susz = null;
public anywheresoftware.b4a.objects.LabelWrapper _stop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _info = null;
public anywheresoftware.b4a.objects.LabelWrapper _stop_susz = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_info = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_gotowe = null;
public anywheresoftware.b4a.objects.LabelWrapper _przyc_info = null;
public anywheresoftware.b4a.objects.LabelWrapper _stop_ogrz = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_lacz = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_laczenie = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_wiad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_laczenie = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_bt_wyl = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_utrata = null;
public anywheresoftware.b4a.objects.PanelWrapper _maska_ogrz = null;
public anywheresoftware.b4a.objects.PanelWrapper _maska_susz = null;
public anywheresoftware.b4a.objects.ButtonWrapper _susz = null;
public anywheresoftware.b4a.objects.LabelWrapper _label10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label11 = null;
public rs.piec.starter _starter = null;

/**
 * Runs `_process_globals` for this class and for starter once per process. Any exception is
 * wrapped in a RuntimeException and ends creation.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
starter._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Creates the process-wide port, stream, buffer and timers, so they outlive a single activity
 * instance. The timers get their intervals later, in activity_create.
 */
public static String  _process_globals() throws Exception{
_bt = new anywheresoftware.b4a.objects.Serial();
_rs = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_charset = "UTF8";
_laz_pomoc_col = "";
_czas_odb_bajtow = new anywheresoftware.b4a.objects.Timer();
_mig = new anywheresoftware.b4a.objects.Timer();
_got = new anywheresoftware.b4a.objects.Timer();
_mig_ogrz = new anywheresoftware.b4a.objects.Timer();
_timer_oczek_na_dane = new anywheresoftware.b4a.objects.Timer();
_opoz_send = new anywheresoftware.b4a.objects.Timer();
_opoz_inic = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Loads the layout, shows the connecting panel and disables controls, then sets up timers and
 * spinner lists and starts the Bluetooth connect. Mode, room bits and mask start at ogrzewanie and
 * 0.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("ek_1",mostCurrent.activityBA);
_wiad_laczenie("on");
// Must be set before `_timer_oczek_na_dane` is initialized two steps later. `_globals` has just
// set it to 0.
_czas_bledu = 2000;
_bt.Initialize("bt");
_sb.Initialize();
_czas_odb_bajtow.Initialize(processBA,"czas_odb_bajtow",500);
_mig.Initialize(processBA,"mig",300);
_mig.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_got.Initialize(processBA,"got",900);
_got.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mig_ogrz.Initialize(processBA,"mig_ogrz",300);
_mig_ogrz.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer_oczek_na_dane.Initialize(processBA,"timer_oczek_na_dane",_czas_bledu);
_timer_oczek_na_dane.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_opoz_inic.Initialize(processBA,"opoz_inic",400);
_opoz_inic.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Two rounded backgrounds, each given a fill, a corner radius, a border width of 6 and a border
// color.
mostCurrent._col_aktyw.Initialize2(0xff7db887,0,6,0xffcecece);
mostCurrent._col_nie_aktyw.Initialize2(0xff16221a,0,6,anywheresoftware.b4a.keywords.Common.Colors.Black);
// Starts the bathroom pair in state 2, both blue, which matches b3 and b4 being 0.
_laz_pomoc_col = BA.NumberToString(2);
// The displayed labels must match the strings that `_spinner2_itemclick` compares. A label with no
// matching branch sends nothing.
mostCurrent._spinner2.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"1 godz","2 godz","3 godz","4 godz","5 godz","6 godz","7 godz","8 godz","8,5 godz"}));
mostCurrent._spinner1.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"10 min","20 min","30 min","40 min","50 min","1 godz","1,5 godz","2 godz"}));
// Preselects the second entry of spinner1 on start.
mostCurrent._spinner1.setSelectedIndex(1);
// The first data set after start skips range checking in `_odebralem_dane`.
mostCurrent._flag_start_pomin_obs_bledu = "1";
// Connecting starts after the views and timers exist, so `_bt_connected` can use them.
_polacz();
mostCurrent._flaga_opcji = "ogrzewanie";
mostCurrent._b1_pok = BA.NumberToString(0);
mostCurrent._b2_pok = BA.NumberToString(0);
mostCurrent._b3_pok = BA.NumberToString(0);
mostCurrent._b4_pok = BA.NumberToString(0);
mostCurrent._b5_pok = BA.NumberToString(0);
mostCurrent._b6_pok = BA.NumberToString(0);
mostCurrent._konfig_pokoi = BA.NumberToString(0);
return "";
}
/**
 * Any pause disconnects Bluetooth and exits the application, so the next start goes through
 * connect and poll again.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_bt.Disconnect();
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * On success, opens the streams and arms the 400 ms delayed poll. On failure, shows a toast and
 * the connection-lost panel.
 */
public static String  _bt_connected(boolean _connected) throws Exception{
if (_connected) { 
_rs.Initialize(processBA,_bt.getInputStream(),_bt.getOutputStream(),"rs");
// Initialized again with the same 400 ms before enabling, so each successful connect schedules one
// delayed poll.
_opoz_inic.Initialize(processBA,"opoz_inic",400);
_opoz_inic.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nie moge polaczyc"),anywheresoftware.b4a.keywords.Common.False);
_wiad_utrata();
 };
return "";
}
/**
 * Runs when 500 ms pass without a frame being completed. It discards the partial data, so the next
 * chunk starts a new frame.
 */
public static String  _czas_odb_bajtow_tick() throws Exception{
_sb.Remove(0,_sb.getLength());
mostCurrent._odebrana_ramka = "";
mostCurrent._odebrany_fragment = "";
_czas_odb_bajtow.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Enables or disables the main controls together. Only "dezaktyw" and "aktyw" have an effect, and
 * any other argument leaves them unchanged.
 */
public static String  _dezaktyw_okien(String _stan) throws Exception{
if ((_stan).equals("dezaktyw")) { 
mostCurrent._plan.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel_susz.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel_ogrzew.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ogrzew.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._susz.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._przyc_info.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if ((_stan).equals("aktyw")) { 
mostCurrent._plan.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spinner1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spinner2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel_susz.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel_ogrzew.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ogrzew.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._susz.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._przyc_info.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Resets per-instance state and creates new view wrappers before each activity_create. Layout
 * loading then binds these wrappers to real views.
 */
public static String  _globals() throws Exception{
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._plan = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._flaga_odb = "";
mostCurrent._dc_bajt_odb = "";
mostCurrent._czas_czasow_bajt = "";
mostCurrent._ds_bajt_odb = "";
mostCurrent._grzejniki_czasow_bajt = "";
// The blink phases reset to 0, so an interrupted blink does not carry over into a new instance.
_fl_mig_ogrz = 0;
_fl_mig = 0;
mostCurrent._czas_susz_bajt = "";
mostCurrent._flag_start_pomin_obs_bledu = "";
mostCurrent._b1_pok = "";
mostCurrent._b2_pok = "";
mostCurrent._b3_pok = "";
mostCurrent._b4_pok = "";
mostCurrent._b5_pok = "";
mostCurrent._b6_pok = "";
mostCurrent._potw_odb = "";
_czas_ogrz_zero = false;
_flaga_potw = 0;
mostCurrent._konfig_pokoi_goto = "";
mostCurrent._flaga_opcji = "";
mostCurrent._zmienna_send_time = "";
mostCurrent._col_aktyw = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._col_nie_aktyw = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._hours = "";
mostCurrent._minutes = "";
mostCurrent._odebrany_fragment = "";
mostCurrent._odebrana_ramka = "";
mostCurrent._odebrane_bajty = "";
mostCurrent._gp_odb = "";
mostCurrent._ds_odb = "";
mostCurrent._dc_odb = "";
mostCurrent._konfig_pokoi = "";
mostCurrent._col_klusek = "";
mostCurrent._col_salon = "";
mostCurrent._col_przedp = "";
mostCurrent._col_laz_pod = "";
mostCurrent._col_laz_susz = "";
mostCurrent._col_zuzia = "";
mostCurrent._klusek = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._salon = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._przedp = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._laz_pod = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._laz_susz = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._zuzia = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel_ogrzew = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel_susz = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ogrzew = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._folia = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._spinner2 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._stan_ogrzew = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._stan_susz = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._stop = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._info = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._stop_susz = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel5 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel6 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_info = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_gotowe = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._przyc_info = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._stop_ogrz = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab_lacz = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel_laczenie = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel_wiad = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lab_laczenie = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab_bt_wyl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab_utrata = new anywheresoftware.b4a.objects.LabelWrapper();
// The timeout is cleared here and set back to 2000 in activity_create, which runs after
// `_globals`.
_czas_bledu = 0L;
mostCurrent._maska_ogrz = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._maska_susz = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._susz = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label11 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * A one-shot: hides the label and stops its own timer, so the flash lasts one 900 ms interval.
 */
public static String  _got_tick() throws Exception{
mostCurrent._label_gotowe.setVisible(anywheresoftware.b4a.keywords.Common.False);
_got.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows label_gotowe and arms the 900 ms timer that hides it again.
 */
public static String  _gotowe_blysk() throws Exception{
mostCurrent._label_gotowe.setVisible(anywheresoftware.b4a.keywords.Common.True);
_got.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shows the info panel with two times taken from the gp reply. It expects `_gp_odb` to hold six
 * digits, and with fewer characters substring throws.
 */
public static String  _info_click() throws Exception{
String _czas_prac_robocze = "";
String _czas_przerwy = "";
mostCurrent._panel6.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label_info.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Each three-digit field counts two-minute units. For example, "015" gives 15 × 2 = 30 and "045"
// gives 90; NumberToString prints whole values without decimals.
_czas_prac_robocze = BA.NumberToString(Double.parseDouble(_gp_odb.substring(0,3))*2);
_czas_przerwy = BA.NumberToString(Double.parseDouble(_gp_odb.substring(3,6))*2);
mostCurrent._label_info.setText(BA.ObjectToCharSequence("Suszenie to automatyczne włączenie grzania na "+_czas_prac_robocze+" min. z przerwami co "+_czas_przerwy+" min.\n\nCykl będzie powtarzany przez czas ustawiony przy włączeniu"));
return "";
}
/**
 * Starts the receive chain. It requests gp, arms the reply timeout, and sets the expected reply to
 * gp.
 */
public static String  _inic_odbioru() throws Exception{
_send("gp00000000");
_timer_oczek_na_dane.Initialize(processBA,"timer_oczek_na_dane",_czas_bledu);
_timer_oczek_na_dane.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The flag is set after `_send` only queues the write, and the bytes go out on the next
// `_opoz_send` tick, so the flag is in place before any reply can arrive.
mostCurrent._flaga_odb = "gp";
return "";
}
/**
 * Toggles room bit 32. Turning it off stops the mode's blink once every room is blue and the
 * bathroom pair is in state 2. Turning it on starts the blink. The mask is then recomputed.
 */
public static String  _klusek_click() throws Exception{
if ((mostCurrent._col_klusek).equals("Red")) { 
mostCurrent._klusek.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._col_klusek = "Blue";
// The off branch clears bit 32 from the mask.
mostCurrent._b6_pok = BA.NumberToString(0);
if ((mostCurrent._flaga_opcji).equals("suszenie")) { 
if ((mostCurrent._col_zuzia).equals("Blue")) { 
if ((mostCurrent._col_przedp).equals("Blue")) { 
if ((mostCurrent._col_salon).equals("Blue")) { 
if ((_laz_pomoc_col).equals(BA.NumberToString(2))) { 
if ((mostCurrent._col_klusek).equals("Blue")) { 
_miganie("off");
 };
 };
 };
 };
 };
 };
// Mirrors the suszenie check for ogrzewanie, stopping panel3's blink instead of panel4's.
if ((mostCurrent._flaga_opcji).equals("ogrzewanie")) { 
if ((mostCurrent._col_zuzia).equals("Blue")) { 
if ((mostCurrent._col_przedp).equals("Blue")) { 
if ((mostCurrent._col_salon).equals("Blue")) { 
if ((_laz_pomoc_col).equals(BA.NumberToString(2))) { 
if ((mostCurrent._col_klusek).equals("Blue")) { 
_miganie_ogrz("off");
 };
 };
 };
 };
 };
 };
 } else {
mostCurrent._klusek.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._col_klusek = "Red";
// 32 is the highest of the six room bits, so this room is the first digit of the decoded six-digit
// binary.
mostCurrent._b6_pok = BA.NumberToString(32);
if ((mostCurrent._flaga_opcji).equals("suszenie")) { 
_miganie("on");
 };
if ((mostCurrent._flaga_opcji).equals("ogrzewanie")) { 
_miganie_ogrz("on");
 };
 };
// The mask is the sum of the six bit strings. For example, zuzia "01", laz_pod 4 and klusek 32
// give 37, stored as "37".
mostCurrent._konfig_pokoi = BA.NumberToString((Double.parseDouble(mostCurrent._b1_pok)+Double.parseDouble(mostCurrent._b2_pok)+Double.parseDouble(mostCurrent._b3_pok)+Double.parseDouble(mostCurrent._b4_pok)+Double.parseDouble(mostCurrent._b5_pok)+Double.parseDouble(mostCurrent._b6_pok)));
// Padded to at least two digits, the width the ca and su commands use. For example, 5 becomes
// "05".
mostCurrent._konfig_pokoi_goto = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._konfig_pokoi),2,0,0,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Hides the info panel again and disables its label.
 */
public static String  _label_info_click() throws Exception{
mostCurrent._panel6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label_info.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Steps the paired bathroom panels through 2, 3, 4, 1 and back to 2. The bits are (b3, b4) =
 * (0,0), (4,8), (4,0) and (0,8). Only state 1 turning back into 2 can stop the blink.
 */
public static String  _laz_pod_click() throws Exception{
// State 1 has only laz_susz red. Going to state 2 clears both bits, so this is the one step that
// may end the blink.
if ((_laz_pomoc_col).equals(BA.NumberToString(1))) { 
mostCurrent._laz_pod.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._laz_susz.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_laz_pomoc_col = BA.NumberToString(2);
mostCurrent._b3_pok = BA.NumberToString(0);
mostCurrent._b4_pok = BA.NumberToString(0);
if ((mostCurrent._flaga_opcji).equals("suszenie")) { 
if ((mostCurrent._col_zuzia).equals("Blue")) { 
if ((mostCurrent._col_przedp).equals("Blue")) { 
if ((mostCurrent._col_salon).equals("Blue")) { 
if ((_laz_pomoc_col).equals(BA.NumberToString(2))) { 
if ((mostCurrent._col_klusek).equals("Blue")) { 
_miganie("off");
 };
 };
 };
 };
 };
 };
if ((mostCurrent._flaga_opcji).equals("ogrzewanie")) { 
if ((mostCurrent._col_zuzia).equals("Blue")) { 
if ((mostCurrent._col_przedp).equals("Blue")) { 
if ((mostCurrent._col_salon).equals("Blue")) { 
if ((_laz_pomoc_col).equals(BA.NumberToString(2))) { 
if ((mostCurrent._col_klusek).equals("Blue")) { 
_miganie_ogrz("off");
 };
 };
 };
 };
 };
 };
 } else if(_laz_pomoc_col.equals(BA.NumberToString(2))) { 
// From state 2, both panels turn red and bits 4 and 8 are added.
mostCurrent._laz_pod.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._laz_susz.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_laz_pomoc_col = BA.NumberToString(3);
mostCurrent._b3_pok = BA.NumberToString(4);
mostCurrent._b4_pok = BA.NumberToString(8);
if ((mostCurrent._flaga_opcji).equals("suszenie")) { 
_miganie("on");
 };
if ((mostCurrent._flaga_opcji).equals("ogrzewanie")) { 
_miganie_ogrz("on");
 };
 } else if(_laz_pomoc_col.equals(BA.NumberToString(3))) { 
// From state 3, laz_susz is dropped and only bit 4 remains.
mostCurrent._laz_pod.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._laz_susz.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_laz_pomoc_col = BA.NumberToString(4);
mostCurrent._b3_pok = BA.NumberToString(4);
mostCurrent._b4_pok = BA.NumberToString(0);
if ((mostCurrent._flaga_opcji).equals("suszenie")) { 
_miganie("on");
 };
if ((mostCurrent._flaga_opcji).equals("ogrzewanie")) { 
_miganie_ogrz("on");
 };
 } else if(_laz_pomoc_col.equals(BA.NumberToString(4))) { 
// From state 4, the pair swaps to only laz_susz red with bit 8.
mostCurrent._laz_pod.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._laz_susz.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_laz_pomoc_col = BA.NumberToString(1);
mostCurrent._b3_pok = BA.NumberToString(0);
mostCurrent._b4_pok = BA.NumberToString(8);
if ((mostCurrent._flaga_opcji).equals("suszenie")) { 
_miganie("on");
 };
if ((mostCurrent._flaga_opcji).equals("ogrzewanie")) { 
_miganie_ogrz("on");
 };
 };
// The mask is rebuilt from all six bits after the pair changes. For example, state 3 alone gives 4
// + 8 = 12.
mostCurrent._konfig_pokoi = BA.NumberToString((Double.parseDouble(mostCurrent._b1_pok)+Double.parseDouble(mostCurrent._b2_pok)+Double.parseDouble(mostCurrent._b3_pok)+Double.parseDouble(mostCurrent._b4_pok)+Double.parseDouble(mostCurrent._b5_pok)+Double.parseDouble(mostCurrent._b6_pok)));
mostCurrent._konfig_pokoi_goto = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._konfig_pokoi),2,0,0,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Alternates panel3 between yellow and orange on each 300 ms tick using `_fl_mig_ogrz`.
 */
public static String  _mig_ogrz_tick() throws Exception{
if (_fl_mig_ogrz==1) { 
mostCurrent._panel3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_fl_mig_ogrz = 0;
 }else {
_fl_mig_ogrz = 1;
mostCurrent._panel3.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(255,84,0));
 };
return "";
}
/**
 * The same alternation as `_mig_ogrz_tick`, applied to panel4 with `_fl_mig`.
 */
public static String  _mig_tick() throws Exception{
if (_fl_mig==1) { 
mostCurrent._panel4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_fl_mig = 0;
 }else {
_fl_mig = 1;
mostCurrent._panel4.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(255,84,0));
 };
return "";
}
/**
 * "on" shows panel4 and starts the blink. Any other value hides panel4 and stops the blink.
 */
public static String  _miganie(String _stan) throws Exception{
if ((_stan).equals("on")) { 
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.True);
// A blink already running is left in its current phase. Only a stopped blink is restarted at phase
// 1.
if (_mig.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
_fl_mig = 1;
_mig.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mig.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * The same on and off logic as `_miganie`, for panel3 and `_mig_ogrz`.
 */
public static String  _miganie_ogrz(String _stan) throws Exception{
if ((_stan).equals("on")) { 
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_mig_ogrz.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
_fl_mig_ogrz = 1;
_mig_ogrz.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mig_ogrz.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Redraws the ogrzewanie view. It shows both remaining times, then uses the dc room mask to color
 * rooms and to lock or unlock them. Both `_ds_odb` and `_dc_odb` need at least five characters, or
 * substring throws.
 */
public static String  _obsluga_danych_dc() throws Exception{
String _ds_czas_przetwarzany = "";
String _dc_czas_przetwarzany = "";
String _bin_grzejniki = "";
String _bit_zuzia = "";
String _bit_przedp = "";
String _bit_laz_pod = "";
String _bit_laz_susz = "";
String _bit_salon = "";
String _bit_klusek = "";
// The suszenie time is shown in this mode too, taken from the ds reply.
mostCurrent._czas_czasow_bajt = mostCurrent._ds_odb.substring(0,3);
// Example: "045" becomes 90 minutes. hours becomes "1.5", cut to "1", and minutes becomes 90 % 60
// = "30". The label shows 1 hour and 30 minutes.
_ds_czas_przetwarzany = BA.NumberToString(Double.parseDouble(mostCurrent._czas_czasow_bajt)*2);
mostCurrent._hours = BA.NumberToString(Double.parseDouble(_ds_czas_przetwarzany)/60);
// Keeps only the first character of the hours text, which drops the fractional part. For example,
// "1.5" becomes "1".
mostCurrent._hours = mostCurrent._hours.substring(0,1);
mostCurrent._minutes = BA.NumberToString(Double.parseDouble(_ds_czas_przetwarzany)%60);
// A zero time gives hours "0" and minutes "0", and the off text appears in black.
if ((mostCurrent._minutes).equals(BA.NumberToString(0)) && (mostCurrent._hours).equals(BA.NumberToString(0))) { 
mostCurrent._stan_susz.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._stan_susz.setText(BA.ObjectToCharSequence("Wyłączony"));
 }else {
mostCurrent._stan_susz.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._stan_susz.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._hours),1,0)+"  godz.\n"+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._minutes),2,0)+"  min."));
 };
// `_czas_czasow_bajt` now holds the dc time, which the lock test below compares with "000".
mostCurrent._czas_czasow_bajt = mostCurrent._dc_odb.substring(0,3);
_dc_czas_przetwarzany = BA.NumberToString(Double.parseDouble(mostCurrent._czas_czasow_bajt)*2);
mostCurrent._hours = BA.NumberToString(Double.parseDouble(_dc_czas_przetwarzany)/60);
mostCurrent._hours = mostCurrent._hours.substring(0,1);
mostCurrent._minutes = BA.NumberToString(Double.parseDouble(_dc_czas_przetwarzany)%60);
if ((mostCurrent._minutes).equals(BA.NumberToString(0)) && (mostCurrent._hours).equals(BA.NumberToString(0))) { 
mostCurrent._stan_ogrzew.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._stan_ogrzew.setText(BA.ObjectToCharSequence("Wyłączony"));
 }else {
mostCurrent._stan_ogrzew.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._stan_ogrzew.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._hours),1,0)+"  godz.\n"+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._minutes),2,0)+"  min."));
 };
// Characters 3 and 4 of the dc reply are the room mask, from "00" to "63".
mostCurrent._grzejniki_czasow_bajt = mostCurrent._dc_odb.substring(3,5);
// six binary digits of the radiator mask, most significant bit first
_bin_grzejniki = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(anywheresoftware.b4a.keywords.Common.Bit.ToBinaryString((int) (Double.parseDouble(mostCurrent._grzejniki_czasow_bajt)))),6,0,0,anywheresoftware.b4a.keywords.Common.False);
// Example: mask 37 has the binary 100101. Reading from the left, klusek is 1, salon 0, laz_susz 0,
// laz_pod 1, przedp 0 and zuzia 1.
_bit_zuzia = _bin_grzejniki.substring(5,6);
_bit_przedp = _bin_grzejniki.substring(4,5);
_bit_laz_pod = _bin_grzejniki.substring(3,4);
_bit_laz_susz = _bin_grzejniki.substring(2,3);
_bit_salon = _bin_grzejniki.substring(1,2);
_bit_klusek = _bin_grzejniki.substring(0,1);
// No time and no rooms means nothing is running. The start label and the room panels are enabled,
// and panel3 is hidden.
if ((mostCurrent._grzejniki_czasow_bajt).equals("00") && (mostCurrent._czas_czasow_bajt).equals("000")) { 
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._stop_ogrz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._klusek.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._salon.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._laz_pod.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._laz_susz.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._przedp.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._zuzia.setEnabled(anywheresoftware.b4a.keywords.Common.True);
}else {
// When a program is running, the blink stops. panel3 stays a steady yellow, the stop control
// appears, and the rooms are locked.
_miganie_ogrz("off");
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._stop_ogrz.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._klusek.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._salon.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._laz_pod.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._laz_susz.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._przedp.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._zuzia.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// Each room's color and color string follow its bit. The click handlers later toggle from these
// strings.
if ((_bit_zuzia).equals(BA.NumberToString(1))) { 
mostCurrent._zuzia.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._col_zuzia = "Red";
 }else {
mostCurrent._zuzia.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._col_zuzia = "Blue";
 };
if ((_bit_przedp).equals(BA.NumberToString(1))) { 
mostCurrent._przedp.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._col_przedp = "Red";
 }else {
mostCurrent._przedp.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._col_przedp = "Blue";
 };
if ((_bit_salon).equals(BA.NumberToString(1))) { 
mostCurrent._salon.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._col_salon = "Red";
 }else {
mostCurrent._salon.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._col_salon = "Blue";
 };
if ((_bit_klusek).equals(BA.NumberToString(1))) { 
mostCurrent._klusek.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._col_klusek = "Red";
 }else {
mostCurrent._klusek.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._col_klusek = "Blue";
 };
// The two bathroom bits set `_laz_pomoc_col` to the matching state. Exactly one of the four pairs
// matches, so the next `_laz_pod_click` continues the cycle from the received state.
if ((_bit_laz_pod).equals(BA.NumberToString(1)) && (_bit_laz_susz).equals(BA.NumberToString(1))) {
mostCurrent._laz_pod.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._laz_susz.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_laz_pomoc_col = BA.NumberToString(3);
 };
if ((_bit_laz_pod).equals(BA.NumberToString(0)) && (_bit_laz_susz).equals(BA.NumberToString(1))) {
mostCurrent._laz_pod.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._laz_susz.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_laz_pomoc_col = BA.NumberToString(1);
 };
if ((_bit_laz_pod).equals(BA.NumberToString(0)) && (_bit_laz_susz).equals(BA.NumberToString(0))) {
mostCurrent._laz_pod.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._laz_susz.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_laz_pomoc_col = BA.NumberToString(2);
 };
if ((_bit_laz_pod).equals(BA.NumberToString(1)) && (_bit_laz_susz).equals(BA.NumberToString(0))) {
mostCurrent._laz_pod.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._laz_susz.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_laz_pomoc_col = BA.NumberToString(4);
 };
return "";
}
/**
 * Redraws the suszenie view. It works like `_obsluga_danych_dc`, but takes the room mask from the
 * ds reply and forces that mask to 0 when the drying time is zero.
 */
public static String  _obsluga_danych_ds() throws Exception{
boolean _stanu_susz = false;
String _ds_czas_przetwarzany = "";
String _dc_czas_przetwarzany = "";
String _bin_grzejniki = "";
String _bit_zuzia = "";
String _bit_przedp = "";
String _bit_laz_pod = "";
String _bit_laz_susz = "";
String _bit_salon = "";
String _bit_klusek = "";
// Kept apart from `_czas_czasow_bajt`, which is reused for the dc time below, so the lock test
// still sees the ds time.
mostCurrent._czas_susz_bajt = mostCurrent._ds_odb.substring(0,3);
mostCurrent._czas_czasow_bajt = mostCurrent._ds_odb.substring(0,3);
_ds_czas_przetwarzany = BA.NumberToString(Double.parseDouble(mostCurrent._czas_czasow_bajt)*2);
mostCurrent._hours = BA.NumberToString(Double.parseDouble(_ds_czas_przetwarzany)/60);
mostCurrent._hours = mostCurrent._hours.substring(0,1);
mostCurrent._minutes = BA.NumberToString(Double.parseDouble(_ds_czas_przetwarzany)%60);
if ((mostCurrent._minutes).equals(BA.NumberToString(0)) && (mostCurrent._hours).equals(BA.NumberToString(0))) { 
mostCurrent._stan_susz.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._stan_susz.setText(BA.ObjectToCharSequence("Wyłączony"));
 }else {
mostCurrent._stan_susz.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._stan_susz.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._hours),1,0)+"  godz.\n"+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._minutes),2,0)+"  min."));
 };
// `_stanu_susz` is true exactly when the ds time is "000".
if ((mostCurrent._hours).equals(BA.NumberToString(0)) && (mostCurrent._minutes).equals(BA.NumberToString(0))) { 
_stanu_susz = anywheresoftware.b4a.keywords.Common.True;
 }else {
_stanu_susz = anywheresoftware.b4a.keywords.Common.False;
 };
mostCurrent._czas_czasow_bajt = mostCurrent._dc_odb.substring(0,3);
_dc_czas_przetwarzany = BA.NumberToString(Double.parseDouble(mostCurrent._czas_czasow_bajt)*2);
mostCurrent._hours = BA.NumberToString(Double.parseDouble(_dc_czas_przetwarzany)/60);
mostCurrent._hours = mostCurrent._hours.substring(0,1);
mostCurrent._minutes = BA.NumberToString(Double.parseDouble(_dc_czas_przetwarzany)%60);
if ((mostCurrent._minutes).equals(BA.NumberToString(0)) && (mostCurrent._hours).equals(BA.NumberToString(0))) { 
mostCurrent._stan_ogrzew.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._stan_ogrzew.setText(BA.ObjectToCharSequence("Wyłączony"));
 }else {
mostCurrent._stan_ogrzew.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._stan_ogrzew.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._hours),1,0)+"  godz.\n"+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._minutes),2,0)+"  min."));
 };
// The ds reply, not the dc reply, supplies the room mask in this mode.
mostCurrent._grzejniki_czasow_bajt = mostCurrent._ds_odb.substring(3,5);
// no drying time left: treat all radiators as off
if (_stanu_susz==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._grzejniki_czasow_bajt = BA.NumberToString(0);
 };
// six binary digits of the radiator mask, most significant bit first
_bin_grzejniki = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(anywheresoftware.b4a.keywords.Common.Bit.ToBinaryString((int) (Double.parseDouble(mostCurrent._grzejniki_czasow_bajt)))),6,0,0,anywheresoftware.b4a.keywords.Common.False);
// With the mask forced to "0", the padded binary is "000000", so every room turns blue.
_bit_zuzia = _bin_grzejniki.substring(5,6);
_bit_przedp = _bin_grzejniki.substring(4,5);
_bit_laz_pod = _bin_grzejniki.substring(3,4);
_bit_laz_susz = _bin_grzejniki.substring(2,3);
_bit_salon = _bin_grzejniki.substring(1,2);
_bit_klusek = _bin_grzejniki.substring(0,1);
// A raw "00" would not equal "0", but whenever the time is "000" the mask has just been forced to
// "0". In practice this branch is taken exactly when the drying time is zero.
if ((mostCurrent._grzejniki_czasow_bajt).equals(BA.NumberToString(0)) && (mostCurrent._czas_susz_bajt).equals("000")) { 
mostCurrent._label4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._stop_susz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._klusek.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._salon.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._laz_pod.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._laz_susz.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._przedp.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._zuzia.setEnabled(anywheresoftware.b4a.keywords.Common.True);
}else {
_miganie("off");
mostCurrent._label4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._stop_susz.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._klusek.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._salon.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._laz_pod.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._laz_susz.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._przedp.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._zuzia.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if ((_bit_zuzia).equals(BA.NumberToString(1))) { 
mostCurrent._zuzia.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._col_zuzia = "Red";
 }else {
mostCurrent._zuzia.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._col_zuzia = "Blue";
 };
if ((_bit_przedp).equals(BA.NumberToString(1))) { 
mostCurrent._przedp.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._col_przedp = "Red";
 }else {
mostCurrent._przedp.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._col_przedp = "Blue";
 };
if ((_bit_salon).equals(BA.NumberToString(1))) { 
mostCurrent._salon.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._col_salon = "Red";
 }else {
mostCurrent._salon.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._col_salon = "Blue";
 };
if ((_bit_klusek).equals(BA.NumberToString(1))) { 
mostCurrent._klusek.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._col_klusek = "Red";
 }else {
mostCurrent._klusek.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._col_klusek = "Blue";
 };
if ((_bit_laz_pod).equals(BA.NumberToString(1)) && (_bit_laz_susz).equals(BA.NumberToString(1))) {
mostCurrent._laz_pod.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._laz_susz.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_laz_pomoc_col = BA.NumberToString(3);
 };
if ((_bit_laz_pod).equals(BA.NumberToString(0)) && (_bit_laz_susz).equals(BA.NumberToString(1))) {
mostCurrent._laz_pod.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._laz_susz.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_laz_pomoc_col = BA.NumberToString(1);
 };
if ((_bit_laz_pod).equals(BA.NumberToString(0)) && (_bit_laz_susz).equals(BA.NumberToString(0))) {
mostCurrent._laz_pod.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._laz_susz.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_laz_pomoc_col = BA.NumberToString(2);
 };
if ((_bit_laz_pod).equals(BA.NumberToString(1)) && (_bit_laz_susz).equals(BA.NumberToString(0))) {
mostCurrent._laz_pod.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._laz_susz.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_laz_pomoc_col = BA.NumberToString(4);
 };
return "";
}
/**
 * Runs when the ds reply, the last of the chain, arrives. It stops the timeout, range-checks the
 * fields unless this is the first set, and redraws the current mode.
 */
public static String  _odebralem_dane() throws Exception{
String _gp_czas_ogrz = "";
String _gp_const_czas = "";
String _ds_czas_susz = "";
String _ds_grzejniki = "";
String _dc_czas_ogrzew = "";
String _dc_grzejniki = "";
// The timeout stops first, so a slow redraw cannot trigger the lost-connection panel.
_timer_oczek_na_dane.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_gp_czas_ogrz = mostCurrent._gp_odb.substring(0,3);
_gp_const_czas = mostCurrent._gp_odb.substring(3,6);
_ds_czas_susz = mostCurrent._ds_odb.substring(0,3);
_ds_grzejniki = mostCurrent._ds_odb.substring(3,5);
_dc_czas_ogrzew = mostCurrent._dc_odb.substring(0,3);
_dc_grzejniki = mostCurrent._dc_odb.substring(3,5);
// Checking is skipped while the flag is "1", which covers the first data set after start.
if ((mostCurrent._flag_start_pomin_obs_bledu).equals("0")) { 
mostCurrent._label2.setText(BA.ObjectToCharSequence(_gp_czas_ogrz+_gp_const_czas+_ds_czas_susz+_ds_grzejniki+_dc_czas_ogrzew+_dc_grzejniki));
// Time fields above 255 or masks above 63 do not fit one byte or six bits. The lost-connection
// panel and a toast are shown, but the redraw below still runs.
if (Double.parseDouble(_gp_czas_ogrz)>255 || Double.parseDouble(_gp_const_czas)>255 || Double.parseDouble(_ds_czas_susz)>255 || Double.parseDouble(_ds_grzejniki)>63 || Double.parseDouble(_dc_czas_ogrzew)>255 || Double.parseDouble(_dc_grzejniki)>63) {
_wiad_utrata();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Bl\u0105d danych"),anywheresoftware.b4a.keywords.Common.True);
_timer_oczek_na_dane.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Every later data set is range-checked.
mostCurrent._flag_start_pomin_obs_bledu = "0";
// Only the current mode is redrawn. The other reply stays stored until that mode is chosen.
if ((mostCurrent._flaga_opcji).equals("suszenie")) { 
_obsluga_danych_ds();
 };
if ((mostCurrent._flaga_opcji).equals("ogrzewanie")) { 
_obsluga_danych_dc();
 };
return "";
}
/**
 * Switches to ogrzewanie. It clears the room bits and mask, swaps masks and backgrounds, hides
 * both blink panels, and redraws from the stored dc data. The dc and ds replies need to be
 * present.
 */
public static String  _ogrzew_click() throws Exception{
mostCurrent._flaga_opcji = "ogrzewanie";
mostCurrent._b1_pok = BA.NumberToString(0);
mostCurrent._b2_pok = BA.NumberToString(0);
mostCurrent._b3_pok = BA.NumberToString(0);
mostCurrent._b4_pok = BA.NumberToString(0);
mostCurrent._b5_pok = BA.NumberToString(0);
mostCurrent._b6_pok = BA.NumberToString(0);
mostCurrent._konfig_pokoi = BA.NumberToString(0);
mostCurrent._maska_ogrz.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._maska_susz.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The active mode panel gets `_col_aktyw` and the other panel `_col_nie_aktyw`.
mostCurrent._panel_ogrzew.setBackground(mostCurrent._col_aktyw.getObject());
mostCurrent._panel_susz.setBackground(mostCurrent._col_nie_aktyw.getObject());
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.False);
_obsluga_danych_dc();
return "";
}
/**
 * A one-shot 400 ms after connecting. It removes the connecting panel and starts polling.
 */
public static String  _opoz_inic_tick() throws Exception{
_opoz_inic.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_wiad_laczenie("off");
_inic_odbioru();
return "";
}
/**
 * Writes the pending command once and stops the timer. The command is also shown on label2 and
 * label11.
 */
public static String  _opoz_send_tick() throws Exception{
mostCurrent._label2.setText(BA.ObjectToCharSequence(mostCurrent._zmienna_send_time));
_opoz_send.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label11.setText(BA.ObjectToCharSequence(mostCurrent._zmienna_send_time));
// Bytes are encoded with `_charset`. A ten-character command such as "gp00000000" becomes ten
// bytes.
_rs.Write(mostCurrent._zmienna_send_time.getBytes(_charset));
return "";
}
/**
 * Closes the info panel the same way as `_label_info_click`.
 */
public static String  _panel6_click() throws Exception{
mostCurrent._panel6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label_info.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Connects only when Bluetooth is enabled, to the fixed address in the string. Otherwise it shows
 * the Bluetooth-off panel and no connection is attempted.
 */
public static String  _polacz() throws Exception{
if (_bt.IsEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
_bt.Connect(processBA,"02:00:00:00:00:01");
 }else {
_wiad_bt_wyl();
 };
return "";
}
/**
 * Toggles room bit 2. The bit is stored as "00" or "02", which parseDouble reads as 0 and 2 when
 * the mask is summed.
 */
public static String  _przedp_click() throws Exception{
if ((mostCurrent._col_przedp).equals("Red")) { 
mostCurrent._przedp.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._col_przedp = "Blue";
mostCurrent._b2_pok = "00";
if ((mostCurrent._flaga_opcji).equals("suszenie")) { 
if ((mostCurrent._col_zuzia).equals("Blue")) { 
if ((mostCurrent._col_przedp).equals("Blue")) { 
if ((mostCurrent._col_salon).equals("Blue")) { 
if ((_laz_pomoc_col).equals(BA.NumberToString(2))) { 
if ((mostCurrent._col_klusek).equals("Blue")) { 
_miganie("off");
 };
 };
 };
 };
 };
 };
if ((mostCurrent._flaga_opcji).equals("ogrzewanie")) { 
if ((mostCurrent._col_zuzia).equals("Blue")) { 
if ((mostCurrent._col_przedp).equals("Blue")) { 
if ((mostCurrent._col_salon).equals("Blue")) { 
if ((_laz_pomoc_col).equals(BA.NumberToString(2))) { 
if ((mostCurrent._col_klusek).equals("Blue")) { 
_miganie_ogrz("off");
 };
 };
 };
 };
 };
 };
 } else {
mostCurrent._przedp.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._col_przedp = "Red";
mostCurrent._b2_pok = "02";
if ((mostCurrent._flaga_opcji).equals("suszenie")) { 
_miganie("on");
 };
if ((mostCurrent._flaga_opcji).equals("ogrzewanie")) { 
_miganie_ogrz("on");
 };
 };
mostCurrent._konfig_pokoi = BA.NumberToString((Double.parseDouble(mostCurrent._b1_pok)+Double.parseDouble(mostCurrent._b2_pok)+Double.parseDouble(mostCurrent._b3_pok)+Double.parseDouble(mostCurrent._b4_pok)+Double.parseDouble(mostCurrent._b5_pok)+Double.parseDouble(mostCurrent._b6_pok)));
mostCurrent._konfig_pokoi_goto = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._konfig_pokoi),2,0,0,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The same info display as `_info_click`, opened from the przyc_info label. It also needs six
 * digits in `_gp_odb`.
 */
public static String  _przyc_info_click() throws Exception{
String _czas_prac_robocze = "";
String _czas_przerwy = "";
mostCurrent._panel6.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label_info.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_czas_prac_robocze = BA.NumberToString(Double.parseDouble(_gp_odb.substring(0,3))*2);
_czas_przerwy = BA.NumberToString(Double.parseDouble(_gp_odb.substring(3,6))*2);
mostCurrent._label_info.setText(BA.ObjectToCharSequence("Suszenie to automatyczne włączenie grzania na "+_czas_prac_robocze+" min. z przerwami co "+_czas_przerwy+" min.\n\nCykl będzie powtarzany przez czas ustawiony przy włączeniu"));
return "";
}
/**
 * A stream error shows the lost-connection panel and a toast. Nothing reconnects here.
 */
public static String  _rs_error() throws Exception{
mostCurrent._label11.setText(BA.ObjectToCharSequence("errrrrrrr"));
_wiad_utrata();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Rs_Error"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Appends each chunk to `_sb` until at least eight characters are present. The first six are then
 * stored according to `_flaga_odb`, and the first eight are checked as a confirmation.
 */
public static String  _rs_newdata(byte[] _buffer) throws Exception{
// Each chunk arms the 500 ms timer. A frame must complete within it, or `_czas_odb_bajtow_tick`
// discards the partial data.
_czas_odb_bajtow.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Incoming bytes are decoded as UTF8. A chunk may hold only part of a frame.
mostCurrent._odebrany_fragment = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,0,_buffer.length,"UTF8");
mostCurrent._odebrana_ramka = BA.ObjectToString(mostCurrent._sb.Append(mostCurrent._odebrany_fragment));
mostCurrent._label10.setText(BA.ObjectToCharSequence(mostCurrent._odebrana_ramka));
// Eight characters end a frame. Characters beyond eight that arrived in the same chunk are cleared
// along with the buffer.
if (mostCurrent._odebrana_ramka.length()>=8) { 
// For example, the frame "01203437" gives potw "01203437" and data bytes "012034".
mostCurrent._potw_odb = mostCurrent._odebrana_ramka.substring(0,8);
mostCurrent._odebrane_bajty = mostCurrent._odebrana_ramka.substring(0,6);
_czas_odb_bajtow.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_sb.Remove(0,_sb.getLength());
mostCurrent._odebrana_ramka = "";
// The checks run ds, dc, gp, so a flag changed in one block is not seen by an earlier block. Each
// frame advances the chain by exactly one step. In reverse order one frame would run through all
// three.
if ((mostCurrent._flaga_odb).equals("ds")) { 
mostCurrent._ds_odb = mostCurrent._odebrane_bajty;
mostCurrent._flaga_odb = "";
_odebralem_dane();
 };
if ((mostCurrent._flaga_odb).equals("dc")) { 
mostCurrent._dc_odb = mostCurrent._odebrane_bajty;
mostCurrent._flaga_odb = "ds";
_send("ds00000000");
 };
if ((mostCurrent._flaga_odb).equals("gp")) { 
mostCurrent._gp_odb = mostCurrent._odebrane_bajty;
mostCurrent._flaga_odb = "dc";
_send("dc00000000");
 };
// After a command, the frame "00000001" confirms it. This stops the timeout, starts a new gp poll,
// flashes the ready label and clears the pending flag.
if (_flaga_potw==1) { 
if ((mostCurrent._potw_odb).equals("00000001")) { 
_timer_oczek_na_dane.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_inic_odbioru();
_gotowe_blysk();
_flaga_potw = 0;
 };
 };
 };
return "";
}
/**
 * Handled like `_rs_error`, but with a different toast.
 */
public static String  _rs_terminated() throws Exception{
mostCurrent._label11.setText(BA.ObjectToCharSequence("errrrrrrr"));
_wiad_utrata();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Terminated"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Toggles room bit 16 with the same blink rules as the other room handlers, then recomputes the
 * mask.
 */
public static String  _salon_click() throws Exception{
if ((mostCurrent._col_salon).equals("Red")) { 
mostCurrent._salon.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._col_salon = "Blue";
mostCurrent._b5_pok = BA.NumberToString(0);
if ((mostCurrent._flaga_opcji).equals("suszenie")) { 
if ((mostCurrent._col_zuzia).equals("Blue")) { 
if ((mostCurrent._col_przedp).equals("Blue")) { 
if ((mostCurrent._col_salon).equals("Blue")) { 
if ((_laz_pomoc_col).equals(BA.NumberToString(2))) { 
if ((mostCurrent._col_klusek).equals("Blue")) { 
_miganie("off");
 };
 };
 };
 };
 };
 };
if ((mostCurrent._flaga_opcji).equals("ogrzewanie")) { 
if ((mostCurrent._col_zuzia).equals("Blue")) { 
if ((mostCurrent._col_przedp).equals("Blue")) { 
if ((mostCurrent._col_salon).equals("Blue")) { 
if ((_laz_pomoc_col).equals(BA.NumberToString(2))) { 
if ((mostCurrent._col_klusek).equals("Blue")) { 
_miganie_ogrz("off");
 };
 };
 };
 };
 };
 };
 } else {
mostCurrent._salon.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._col_salon = "Red";
mostCurrent._b5_pok = BA.NumberToString(16);
if ((mostCurrent._flaga_opcji).equals("suszenie")) { 
_miganie("on");
 };
if ((mostCurrent._flaga_opcji).equals("ogrzewanie")) { 
_miganie_ogrz("on");
 };
 };
mostCurrent._konfig_pokoi = BA.NumberToString((Double.parseDouble(mostCurrent._b1_pok)+Double.parseDouble(mostCurrent._b2_pok)+Double.parseDouble(mostCurrent._b3_pok)+Double.parseDouble(mostCurrent._b4_pok)+Double.parseDouble(mostCurrent._b5_pok)+Double.parseDouble(mostCurrent._b6_pok)));
mostCurrent._konfig_pokoi_goto = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._konfig_pokoi),2,0,0,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Queues a command for the 1 ms `_opoz_send` timer rather than writing it at once. A second call
 * before the tick replaces the first, so only the latest command is written.
 */
public static String  _send(String _com) throws Exception{
_opoz_send.Initialize(processBA,"opoz_send",1);
_opoz_send.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._zmienna_send_time = _com;
return "";
}
/**
 * Starts ogrzewanie for the chosen time. It sends "ca", three digits of two-minute units, the
 * two-digit room mask and "000", then waits for confirmation and clears the room selection.
 */
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
if ((_value).equals("10 min")) { 
// Example: "10 min" with mask 37 sends "ca00537000". 005 × 2 = 10 minutes, and the full command is
// ten characters.
_send("ca005"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._konfig_pokoi),2,0,0,anywheresoftware.b4a.keywords.Common.False)+"000");
// Marks the command as awaiting confirmation, which `_rs_newdata` looks for.
_flaga_potw = 1;
 };
if ((_value).equals("20 min")) { 
_send("ca010"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._konfig_pokoi),2,0,0,anywheresoftware.b4a.keywords.Common.False)+"000");
_flaga_potw = 1;
 };
if ((_value).equals("30 min")) { 
_send("ca015"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._konfig_pokoi),2,0,0,anywheresoftware.b4a.keywords.Common.False)+"000");
_flaga_potw = 1;
 };
if ((_value).equals("40 min")) { 
_send("ca020"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._konfig_pokoi),2,0,0,anywheresoftware.b4a.keywords.Common.False)+"000");
_flaga_potw = 1;
 };
if ((_value).equals("50 min")) { 
_send("ca025"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._konfig_pokoi),2,0,0,anywheresoftware.b4a.keywords.Common.False)+"000");
_flaga_potw = 1;
 };
if ((_value).equals("1 godz")) { 
_send("ca030"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._konfig_pokoi),2,0,0,anywheresoftware.b4a.keywords.Common.False)+"000");
_flaga_potw = 1;
 };
if ((_value).equals("1,5 godz")) { 
_send("ca045"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._konfig_pokoi),2,0,0,anywheresoftware.b4a.keywords.Common.False)+"000");
_flaga_potw = 1;
 };
if ((_value).equals("2 godz")) { 
_send("ca060"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._konfig_pokoi),2,0,0,anywheresoftware.b4a.keywords.Common.False)+"000");
_flaga_potw = 1;
 };
// The reply timeout is armed for every selection. A label with no matching branch sends nothing,
// so the timeout then fires.
_timer_oczek_na_dane.Initialize(processBA,"timer_oczek_na_dane",_czas_bledu);
_timer_oczek_na_dane.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The bits are cleared after the command is built, so the next selection starts from an empty
// mask.
mostCurrent._b1_pok = BA.NumberToString(0);
mostCurrent._b2_pok = BA.NumberToString(0);
mostCurrent._b3_pok = BA.NumberToString(0);
mostCurrent._b4_pok = BA.NumberToString(0);
mostCurrent._b5_pok = BA.NumberToString(0);
mostCurrent._b6_pok = BA.NumberToString(0);
mostCurrent._konfig_pokoi = BA.NumberToString(0);
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Starts suszenie in the same way as `_spinner1_itemclick`, with the prefix "su" and hour steps.
 */
public static String  _spinner2_itemclick(int _position,Object _value) throws Exception{
if ((_value).equals("1 godz")) { 
_send("su030"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._konfig_pokoi),2,0,0,anywheresoftware.b4a.keywords.Common.False)+"000");
_flaga_potw = 1;
 };
if ((_value).equals("2 godz")) { 
_send("su060"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._konfig_pokoi),2,0,0,anywheresoftware.b4a.keywords.Common.False)+"000");
_flaga_potw = 1;
 };
if ((_value).equals("3 godz")) { 
_send("su090"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._konfig_pokoi),2,0,0,anywheresoftware.b4a.keywords.Common.False)+"000");
_flaga_potw = 1;
 };
if ((_value).equals("4 godz")) { 
_send("su120"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._konfig_pokoi),2,0,0,anywheresoftware.b4a.keywords.Common.False)+"000");
_flaga_potw = 1;
 };
if ((_value).equals("5 godz")) { 
_send("su150"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._konfig_pokoi),2,0,0,anywheresoftware.b4a.keywords.Common.False)+"000");
_flaga_potw = 1;
 };
if ((_value).equals("6 godz")) { 
_send("su180"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._konfig_pokoi),2,0,0,anywheresoftware.b4a.keywords.Common.False)+"000");
_flaga_potw = 1;
 };
if ((_value).equals("7 godz")) { 
_send("su210"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._konfig_pokoi),2,0,0,anywheresoftware.b4a.keywords.Common.False)+"000");
_flaga_potw = 1;
 };
if ((_value).equals("8 godz")) { 
_send("su240"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._konfig_pokoi),2,0,0,anywheresoftware.b4a.keywords.Common.False)+"000");
_flaga_potw = 1;
 };
if ((_value).equals("8,5 godz")) { 
// 255 is the largest three-digit value the range check accepts. 255 × 2 = 510 minutes, which is
// 8.5 hours.
_send("su255"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._konfig_pokoi),2,0,0,anywheresoftware.b4a.keywords.Common.False)+"000");
_flaga_potw = 1;
 };
_timer_oczek_na_dane.Initialize(processBA,"timer_oczek_na_dane",_czas_bledu);
_timer_oczek_na_dane.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b1_pok = BA.NumberToString(0);
mostCurrent._b2_pok = BA.NumberToString(0);
mostCurrent._b3_pok = BA.NumberToString(0);
mostCurrent._b4_pok = BA.NumberToString(0);
mostCurrent._b5_pok = BA.NumberToString(0);
mostCurrent._b6_pok = BA.NumberToString(0);
mostCurrent._konfig_pokoi = BA.NumberToString(0);
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Stops ogrzewanie by sending an all-zero "ca" command. The view switches to the idle state at
 * once, and a confirmation is then awaited within `_czas_bledu`.
 */
public static String  _stop_ogrz_click() throws Exception{
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._stop_ogrz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
_send("ca00000000");
_flaga_potw = 1;
_timer_oczek_na_dane.Initialize(processBA,"timer_oczek_na_dane",_czas_bledu);
_timer_oczek_na_dane.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Stops suszenie with an all-zero "su" command, in the same way as `_stop_ogrz_click`.
 */
public static String  _stop_susz_click() throws Exception{
mostCurrent._label4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._stop_susz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.False);
_send("su00000000");
_flaga_potw = 1;
_timer_oczek_na_dane.Initialize(processBA,"timer_oczek_na_dane",_czas_bledu);
_timer_oczek_na_dane.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Switches to suszenie, mirroring `_ogrzew_click` with the masks and backgrounds reversed, and
 * redraws from the stored ds and dc data.
 */
public static String  _susz_click() throws Exception{
mostCurrent._flaga_opcji = "suszenie";
mostCurrent._b1_pok = BA.NumberToString(0);
mostCurrent._b2_pok = BA.NumberToString(0);
mostCurrent._b3_pok = BA.NumberToString(0);
mostCurrent._b4_pok = BA.NumberToString(0);
mostCurrent._b5_pok = BA.NumberToString(0);
mostCurrent._b6_pok = BA.NumberToString(0);
mostCurrent._konfig_pokoi = BA.NumberToString(0);
mostCurrent._maska_ogrz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._maska_susz.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel_ogrzew.setBackground(mostCurrent._col_nie_aktyw.getObject());
mostCurrent._panel_susz.setBackground(mostCurrent._col_aktyw.getObject());
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.False);
_obsluga_danych_ds();
return "";
}
/**
 * The reply did not arrive within `_czas_bledu`. The timer stops, the lost-connection panel
 * appears, and the status text changes.
 */
public static String  _timer_oczek_na_dane_tick() throws Exception{
_timer_oczek_na_dane.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_wiad_utrata();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Minol czas"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label2.setText(BA.ObjectToCharSequence("minol czas"));
return "";
}
/**
 * Locks the controls and shows only the Bluetooth-off message on panel_wiad.
 */
public static String  _wiad_bt_wyl() throws Exception{
_dezaktyw_okien("dezaktyw");
mostCurrent._panel_wiad.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lab_laczenie.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lab_bt_wyl.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lab_utrata.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * "on" locks the controls and shows the connecting message. "off" unlocks them and hides
 * panel_wiad. Other values change nothing.
 */
public static String  _wiad_laczenie(String _stan) throws Exception{
if ((_stan).equals("on")) { 
_dezaktyw_okien("dezaktyw");
mostCurrent._panel_wiad.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lab_laczenie.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lab_bt_wyl.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lab_utrata.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if ((_stan).equals("off")) { 
_dezaktyw_okien("aktyw");
mostCurrent._panel_wiad.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lab_laczenie.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lab_bt_wyl.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lab_utrata.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Locks the controls and shows only the connection-lost message. Error, timeout and range-check
 * paths use this panel.
 */
public static String  _wiad_utrata() throws Exception{
_dezaktyw_okien("dezaktyw");
mostCurrent._panel_wiad.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lab_laczenie.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lab_bt_wyl.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lab_utrata.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Toggles room bit 1, stored as "00" or "01", with the same blink rules as the other rooms. It
 * also shows the padded mask on label2.
 */
public static String  _zuzia_click() throws Exception{
if ((mostCurrent._col_zuzia).equals("Red")) { 
mostCurrent._zuzia.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._col_zuzia = "Blue";
mostCurrent._b1_pok = "00";
if ((mostCurrent._flaga_opcji).equals("suszenie")) { 
if ((mostCurrent._col_zuzia).equals("Blue")) { 
if ((mostCurrent._col_przedp).equals("Blue")) { 
if ((mostCurrent._col_salon).equals("Blue")) { 
if ((_laz_pomoc_col).equals(BA.NumberToString(2))) { 
if ((mostCurrent._col_klusek).equals("Blue")) { 
_miganie("off");
 };
 };
 };
 };
 };
 };
if ((mostCurrent._flaga_opcji).equals("ogrzewanie")) { 
if ((mostCurrent._col_zuzia).equals("Blue")) { 
if ((mostCurrent._col_przedp).equals("Blue")) { 
if ((mostCurrent._col_salon).equals("Blue")) { 
if ((_laz_pomoc_col).equals(BA.NumberToString(2))) { 
if ((mostCurrent._col_klusek).equals("Blue")) { 
_miganie_ogrz("off");
 };
 };
 };
 };
 };
 };
 } else {
mostCurrent._zuzia.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._col_zuzia = "Red";
mostCurrent._b1_pok = "01";
if ((mostCurrent._flaga_opcji).equals("suszenie")) { 
_miganie("on");
 };
if ((mostCurrent._flaga_opcji).equals("ogrzewanie")) { 
_miganie_ogrz("on");
 };
 };
mostCurrent._konfig_pokoi = BA.NumberToString((Double.parseDouble(mostCurrent._b1_pok)+Double.parseDouble(mostCurrent._b2_pok)+Double.parseDouble(mostCurrent._b3_pok)+Double.parseDouble(mostCurrent._b4_pok)+Double.parseDouble(mostCurrent._b5_pok)+Double.parseDouble(mostCurrent._b6_pok)));
mostCurrent._konfig_pokoi_goto = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._konfig_pokoi),2,0,0,anywheresoftware.b4a.keywords.Common.False);
// Only this room handler writes the padded mask to label2, for example "37".
mostCurrent._label2.setText(BA.ObjectToCharSequence(mostCurrent._konfig_pokoi_goto));
return "";
}
}
