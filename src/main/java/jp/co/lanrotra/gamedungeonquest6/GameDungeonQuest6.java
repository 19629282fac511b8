/*
 * Runs the game's single Activity. It sets up a full-screen, always-on window and builds a
 * SurfaceViewMain whose AppSystem maps the real display size onto a 480×800 logical scene. It then
 * chooses the first scene from the saved state. Lifecycle and key events are forwarded to that
 * view, which plays and pauses music and consumes keys. The Activity registers itself as the
 * view's adapter for each interface it implements, and handles purchases through a Billing object
 * created in onCreate.
 */
package jp.co.lanrotra.gamedungeonquest6;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.scene.SceneMain;
import jp.co.lanrotra.gamedungeonquest6.scene.SceneSave;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.game.contents.common.iab.Billing;
import jp.game.contents.common.iab.BillingFlowListener;
import jp.game.contents.common.iab.QuerySkuDetailsResponseListener;
import jp.game.contents.common.system.AppLog;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.SurfaceViewMain;
import jp.game.contents.common.view.adapter.GASAdapter;
import jp.game.contents.common.view.adapter.GSVAdapter;
import jp.game.contents.common.view.adapter.IABAdapter;

/**
 * メインActivity定義クラス
 *
 * 初期化、各OSイベントを SurfaceViewMainクラス に引き継ぎ必要な処理を行う
 */
public class GameDungeonQuest6 extends Activity
                               implements jp.game.contents.common.view.adapter.IABAdapter,
                                          jp.game.contents.common.view.adapter.GASAdapter,
                                          jp.game.contents.common.view.adapter.GSVAdapter
{
	public static final String MARKET_URI = "market://details?id=jp.co.lanrotra.gamedungeonquest6";

	//-----------------------------------------------
	//  メンバ定義
	//-----------------------------------------------
	private final int SCENE_PIXCEL_X = 480;   //シーンの標準Ｘピクセル数
	private final int SCENE_PIXCEL_Y = 800;   //シーンの標準Ｙピクセル数
	private final int FRAME_RATE     = 60;    //シーンのフレームレート

	//-------------------------------------------
	// メンバ変数定義
	//-------------------------------------------
	private SurfaceViewMain surfaceView = null;

	/**
	 * 課金処理
	 */
	private Billing billing;


	//-------------------------------------------
	// コンストラクタ
	//-------------------------------------------
	public GameDungeonQuest6(){
		super();
	}

	/**
	 * Activity生成時
	 * @param savedInstanceState 保存情報
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// setupWindow must run before setContentView, because Window.requestFeature throws once
		// content has been added. setupScene creates the surfaceView that setContentView then
		// needs.
		setupWindow();
		setupScene();

		//Viewセット
		setContentView(surfaceView);

		// Billing is created here because billingFlowStart, which the view can call later, uses
		// this.billing directly.
		billingInitialize();
	}
	/**
	 * Activity破棄時
	 */
	public void onDestroy(){
		super.onDestroy();

		// Guarded so the view's resources are released only if it was built.
		if(surfaceView != null) surfaceView.clear();
	}
	/**
	 * Activityリスタート時
	 *	see android.app.Activity#onResume()
	 */
	public void onResume(){
		super.onResume();

		if(surfaceView != null) surfaceView.playMusic();
	}
	/**
	 * Activity一時停止時
	 */
	public void onPause(){
		super.onPause();

		if(surfaceView != null) surfaceView.pauseMusic();
	}
	/**
	 * キー関連イベント(押下)
	 * @param keyCode 押下キーコード
	 * @param event   イベント
	 * @return 処理フラグ
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean rtn = false;

		// The view gets the first chance at each key. Only when it returns false does the default
		// Activity handling run, so the back key closes the Activity only if the game does not
		// consume it.
		if(surfaceView != null ) rtn = surfaceView.onKeyDown(keyCode, event);

		if(rtn){
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * ウィンドウセットアップ処理
	 */
	private void setupWindow(){
		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);	//全画面表示
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//Sleep防止

		//タイトルバー非表示
		window.requestFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * シーン(シーンビュー)セットアップ処理
	 */
	private void setupScene(){
		//画面サイズ取得
		DisplayMetrics dm = new DisplayMetrics();
		// These are real screen pixels. They are passed along with the 480×800 scene size so
		// AppSystem receives both sizes.
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		//シーンの標準ピクセル数
		float scnPixcelX = this.SCENE_PIXCEL_X;
		float scnPixcelY = this.SCENE_PIXCEL_Y;

		//サーフェイスのセットアップ
		surfaceView = new SurfaceViewMain(this, this, new Handler(),
		                                  new AppSystem(this, dm.widthPixels, dm.heightPixels, scnPixcelX, scnPixcelY));

		//初期シーンセット
		//（新規／再読込で画面をわける）
		if (PhoneData.loadOnlineSaved(GameDungeonQuest6.this)) {
			// A true result from loadOnlineSaved starts on the save scene; otherwise the main
			// scene is shown.
			this.surfaceView.setScene(new SceneSave(this.surfaceView, this.surfaceView.getSceneMgr()));
		}else{
			this.surfaceView.setScene(new SceneMain(this.surfaceView, this.surfaceView.getSceneMgr()));
		}
		//シーンのフレームレートセット
		this.surfaceView.setSceneFrameRate(FRAME_RATE);
		//音セット
		this.surfaceView.setAudio(3, SignalAudioSound.values());

		//Activityで行うAdapter処理用メソッドセット
		this.surfaceView.setAdapter((IABAdapter)this);
		// The Activity is registered once as each of the three adapter types it implements, each
		// call using its own cast.
		this.surfaceView.setAdapter((GASAdapter)this);
		this.surfaceView.setAdapter((GSVAdapter)this);
	}

	@Override
	public void trackEvent(String category, String action, String label, long value) {
	}

	public void onSignInSucceeded() {
	}

	public void onSignInFailed() {
	}

	@Override
	public void execBeginUserInitiatedSignIn() {
	}

	@Override
	public void billingInitialize(){

		// Billingの生成・初期化
		this.billing = new Billing();
		// Initialised with the Application context rather than the Activity itself.
		this.billing.initialize(getApplication());
	}

	@Override
	public void billingFlowStart(final String Id, final BillingFlowListener Listener){

		// アイテム用情報取得
		List<String> ProductId = new ArrayList<String>();
		// The query asks for exactly one product, the requested Id.
		ProductId.add(Id);

		// SKUアイテム情報リスナーセット
		final Activity ThisActivity = this;
		// ThisActivity is captured because inside the anonymous listener, this refers to the
		// listener, while launchBillingFlow needs the Activity.
		this.billing.querySkuDetails(ProductId, new QuerySkuDetailsResponseListener() {

			@Override
			public void onSuccess(List<SkuDetails> skuDetailsList) {

				// Starts the purchase flow for the first returned item whose SKU equals Id, then
				// stops. If no item matches or the list is empty, nothing is launched and Listener
				// is not handed on.
				for (SkuDetails Item : skuDetailsList) {

					// 返されたアイテムの中に指定IDと同じものがあるか？
					if (!Id.equals(Item.getSku()))
						continue;

					// アイテムが存在してるなら購入フローを開始
					billing.launchBillingFlow(ThisActivity, Item, Listener);
					break;
				}
			}

			@Override
			public void onFailed(String errorLogInfo) {

				// A failed query is only logged; Listener is not told.
				AppLog.p(errorLogInfo);
			}
		});
	}
}
