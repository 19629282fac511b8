/*
 * Runs one online request as a `Loadable` task, whose kind is fixed by the constructor used. Each
 * convenience constructor stores its inputs and picks an endpoint, and `load` branches on that
 * endpoint. Login posts a status summary and reads back user id, blu and ver. Save posts every
 * record of each non-null list, then the saved record. Load posts the saved record. Restore posts
 * a restore id, rewrites or tops up the local database from the reply, then posts the saved record
 * under that id. Network use is bracketed by begin/end, and any exception makes `load` return
 * false.
 */
package jp.co.lanrotra.gamedungeonquest6.game;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataData;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataEquip;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataMaterial;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataOnlineSaved;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.game.contents.common.system.AppLog;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.system.http.HttpResponseData;
import jp.game.contents.common.view.loadable.Loadable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * オンラインサービス
 */
public class GameOnline extends Loadable {

	/** API */
	public static String API_LOGIN   = "https://api.example/dq6/api_login.php";
	/**
	 * `load` chooses its branch by comparing `myApi` with these strings using equals.
	 */
	public static String API_SAVE    = "https://api.example/dq6/api_set_data.php";
	public static String API_LOAD    = "https://api.example/dq6/api_set_data.php?type=saved";
	public static String API_RESTORE = "https://api.example/dq6/api_restore.php";

	/** システム関連 */
	private AppSystem	mySystem = null;
	private Context 	myContext = null;
	/**
	 * Set only through a constructor; it decides which branch `load` runs.
	 */
	private String		myApi = null;

	/** ユーザ情報 */
	private String		userId = null;
	/**
	 * `blu` and `ver` change only from a login response; after any other request they stay 0.
	 */
	private int			blu = 0;
	private int			ver = 0;

	/** 入力データ */
	private GameStatus					gStatus = null;
	private List<GameDataChara> 		gCharas = null;
	private List<GameDataEquip> 		gEquips = null;
	private List<GameDataSkill> 		gSkills = null;
	private List<GameDataMaterial>		gMaterials = null;
	private GameDataOnlineSaved			gOnlineSaved = null;
	private String						gRestoreId = null;

	/**
	 * コンストラクタ
	 */
	public GameOnline(String api, AppSystem s, Context c){
		mySystem   = s;
		myContext  = c;
		myApi      = api;
		// Read from phone storage on every construction; a login response may replace it, and the
		// new value is saved back.
		userId     = PhoneData.loadOnlineUserId(myContext);
	}

	/**
	 * Save task: null lists are skipped in `load`, but the saved record is posted regardless.
	 */
	public GameOnline(List<GameDataChara> charas, List<GameDataEquip> equips, List<GameDataSkill> skills, List<GameDataMaterial> materials, GameDataOnlineSaved saved, AppSystem s, Context c){
		this(API_SAVE, s, c);

		gCharas      = charas;
		gEquips      = equips;
		gSkills      = skills;
		gMaterials   = materials;
		gOnlineSaved = saved;
	}

	/**
	 * Login task: needs a status, which `createPostData` reads.
	 */
	public GameOnline(GameStatus status, AppSystem s, Context c){
		this(API_LOGIN, s, c);

		gStatus = status;
	}

	/**
	 * Load task: posts the saved record; the reply is not read.
	 */
	public GameOnline(GameDataOnlineSaved saved, AppSystem s, Context c){
		this(API_LOAD, s, c);

		gOnlineSaved = saved;
	}

	/**
	 * Restore task: the restore id is used in place of the stored user id for both posts.
	 */
	public GameOnline(GameStatus status, String restoreId, GameDataOnlineSaved saved, AppSystem s, Context c){
		this(API_RESTORE, s, c);

		gStatus = status;
		gRestoreId = restoreId;
		gOnlineSaved = saved;
	}

	
	// **************************************************************
	//  公開
	//
	/**
	 * ユーザID取得
	 */
	public String getUserId(){return userId;}

	/**
	 * BLU取得
	 */
	public int getBlu(){return blu;}

	/**
	 * バージョン取得
	 */
	public int getVer(){return ver;}
	
	// **************************************************************
	//  オーバーライド
	//
	@Override
	public boolean load(AppSystem s) {
		try {

			// Paired with `end()` in the finally block, so it runs on success, on an early false
			// return, and on an exception.
			mySystem.network().begin();

			if(API_LOGIN.equals(myApi)){
				HttpResponseData hrd = mySystem.network().post(myApi, createPostData(userId, gStatus));
				parseResponseData(hrd);

			} else
			if(API_SAVE.equals(myApi)){
				// Each record is a separate POST tagged by a type query, in the order chara,
				// equip, skill, material, with the saved record last.
				if(gCharas != null)
					for(GameDataData d : gCharas)
						mySystem.network().post(myApi + "?type=chara", createPostData(userId, d));
				if(gEquips != null)
					for(GameDataData d : gEquips)
						mySystem.network().post(myApi + "?type=equip", createPostData(userId, d));
				if(gSkills != null)
					for(GameDataData d : gSkills)
						mySystem.network().post(myApi + "?type=skill", createPostData(userId, d));
				if(gMaterials != null)
					for(GameDataData d : gMaterials)
						mySystem.network().post(myApi + "?type=material", createPostData(userId, d));

				mySystem.network().post(myApi + "?type=saved", createPostData(userId, gOnlineSaved));

			} else
			if(API_LOAD.equals(myApi)){
				mySystem.network().post(myApi, createPostData(userId, gOnlineSaved));

			} else
			if(API_RESTORE.equals(myApi)){
				HttpResponseData hrd = mySystem.network().post(myApi, createPostData(gRestoreId));
				// A rejected or incomplete reply returns false before the saved record is posted;
				// `end()` still runs.
				if(!parseResponseDataAndRestore(hrd))return false;

				// Goes to the save endpoint with the restore id, not the user id loaded at
				// construction.
				mySystem.network().post(API_SAVE + "?type=saved", createPostData(gRestoreId, gOnlineSaved));
			}

			return true;
		} catch (Exception e) {
			// The exception is recorded and control falls through to return false.
			mySystem.exceptionStack().stack(e);
		} finally {
			mySystem.network().end();
		}

		return false;
	}

	// **************************************************************
	//  非公開
	//
	/**
	 * 外部投稿用データ作成
	 */
	private Map<String, String> createPostData(String userId, GameStatus gst){
		Map<String, String> data = new HashMap<String, String>();
		data.put("user_id", userId);
		data.put("ver", String.format("%d", gst.getVersion()));
		data.put("prg", String.format("%d", gst.getMaterial(SignalMaterial.ST_MAP)));
		data.put("app", String.format("%d", gst.getMaterial(SignalMaterial.ST_AP)));
		data.put("stn", String.format("%d", gst.getMaterial(SignalMaterial.ST_STONE)));
		data.put("rec", String.format("%d", gst.getMaterial(SignalMaterial.ST_RECEIPT)));
		data.put("cin", String.format("%d", gst.getMaterial(SignalMaterial.ST_COIN)));
		data.put("mdl", String.format("%d", gst.getMaterial(SignalMaterial.ST_MEDAL)));
		// Needs at least four characters in the status; fewer throws an index exception, which
		// `load` turns into false.
		data.put("c1r", String.format("%d", gst.getCharas().get(0).getC2()));
		data.put("c2r", String.format("%d", gst.getCharas().get(1).getC2()));
		data.put("c3r", String.format("%d", gst.getCharas().get(2).getC2()));
		data.put("c4r", String.format("%d", gst.getCharas().get(3).getC2()));
		data.put("pnt", String.format("%d", gst.getMaterial(SignalMaterial.ST_POINT)));
		// The stored value is divided by 1000 with long division, e.g. 5999 becomes 5.
		data.put("upd", String.format("%d", PhoneData.loadLongValue(PhoneData.VALUE.AP_UPDATED_AT, myContext) / 1000));
		return data;
	}

	private Map<String, String> createPostData(String userId, GameDataData gdd){
		Map<String, String> data = new HashMap<String, String>();
		data.put("user_id", userId);
		data.put("id", String.format("%d", gdd.getId()));
		data.put("c0", String.format("%d", gdd.getC0()));
		data.put("c1", String.format("%d", gdd.getC1()));
		data.put("c2", String.format("%d", gdd.getC2()));
		data.put("c3", String.format("%d", gdd.getC3()));
		data.put("lock", String.format("%d", gdd.getLock()));
		return data;
	}

	private Map<String, String> createPostData(String userId){
		Map<String, String> data = new HashMap<String, String>();
		data.put("user_id", userId);
		return data;
	}

	/**
	 * レスポンスデータ読込
	 * @param hrd HTTPレスポンス
	 * @throws Exception
	 */
	private void parseResponseData(HttpResponseData hrd) throws Exception {

		// Decodes the body with the platform default charset; bad JSON throws and `load` returns
		// false.
		JSONObject jobj = new JSONObject(new String(hrd.getResponseData()));

		// Both lines share one test, so the id is saved only when the reply carries a non-null
		// user_id.
		if(!jobj.isNull("user_id"))userId = jobj.getString("user_id");
		if(!jobj.isNull("user_id"))PhoneData.saveOnlineUserId(userId, myContext);
		if(!jobj.isNull("blu"))blu = jobj.getInt("blu");
		if(!jobj.isNull("ver"))ver = jobj.getInt("ver");
		if(!jobj.isNull("log")){
			String s = jobj.getString("log");
			AppLog.p(":" + s);
		}

	}

	private boolean parseResponseDataAndRestore(HttpResponseData hrd) throws Exception {

		JSONObject jobj = new JSONObject(new String(hrd.getResponseData()));
		// "code" is required; if it is missing, getInt throws. A code of -1 fails, 9 means
		// compensation, and any other code means a full restore.
		int code = jobj.getInt("code");
		if(code == -1)return false;			// 異常

		if(code == 9){						// 補填
			if(jobj.isNull("compens"))return false;
			if(!compensationMaterials(jobj.getJSONArray("compens")))return false;
			return true;
		}

		// All four arrays are checked before any table is deleted, so a reply missing one leaves
		// the local data untouched.
		if(jobj.isNull("chara"))return false;
		if(jobj.isNull("equip"))return false;
		if(jobj.isNull("skill"))return false;
		if(jobj.isNull("material"))return false;
		// Tables are replaced in order; if a later restore throws, the earlier tables are already
		// rewritten.
		if(!restoreCharas(jobj.getJSONArray("chara")))return false;
		if(!restoreEquips(jobj.getJSONArray("equip")))return false;
		if(!restoreSkills(jobj.getJSONArray("skill")))return false;
		if(!restoreMaterials(jobj.getJSONArray("material")))return false;
		return true;
	}

	private boolean restoreCharas(JSONArray a) throws Exception {
		// The table is cleared first, then each element is saved; an empty array leaves the table
		// empty. Failure shows only as an exception, never as false.
		GameDatabase.deleteGameDataChara(mySystem, myContext);
		for(int i = 0; i < a.length(); i++){
			JSONObject jobj = a.getJSONObject(i);
			GameDataChara gdd = new GameDataChara();
			gdd.setId(jobj.getInt("id"));
			gdd.setC0(jobj.getInt("c0"));
			gdd.setC1(jobj.getInt("c1"));
			gdd.setC2(jobj.getInt("c2"));
			gdd.setC3(jobj.getInt("c3"));
			gdd.setLock(jobj.getInt("lock"));
			GameDatabase.saveGameDataChara(gdd, mySystem, myContext);
		}
		return true;
	}

	private boolean restoreEquips(JSONArray a) throws Exception {
		GameDatabase.deleteGameDataEquip(mySystem, myContext);
		for(int i = 0; i < a.length(); i++){
			JSONObject jobj = a.getJSONObject(i);
			GameDataEquip gdd = new GameDataEquip();
			gdd.setId(jobj.getInt("id"));
			gdd.setC0(jobj.getInt("c0"));
			gdd.setC1(jobj.getInt("c1"));
			gdd.setC2(jobj.getInt("c2"));
			gdd.setC3(jobj.getInt("c3"));
			gdd.setLock(jobj.getInt("lock"));
			GameDatabase.saveGameDataEquip(gdd, mySystem, myContext);
		}
		return true;
	}

	private boolean restoreSkills(JSONArray a) throws Exception {
		GameDatabase.deleteGameDataSkill(mySystem, myContext);
		for(int i = 0; i < a.length(); i++){
			JSONObject jobj = a.getJSONObject(i);
			GameDataSkill gdd = new GameDataSkill();
			gdd.setId(jobj.getInt("id"));
			gdd.setC0(jobj.getInt("c0"));
			gdd.setC1(jobj.getInt("c1"));
			gdd.setC2(jobj.getInt("c2"));
			gdd.setC3(jobj.getInt("c3"));
			gdd.setLock(jobj.getInt("lock"));
			GameDatabase.saveGameDataSkill(gdd, mySystem, myContext);
		}
		return true;
	}

	private boolean restoreMaterials(JSONArray a) throws Exception {
		GameDatabase.deleteGameDataMaterial(mySystem, myContext);
		for(int i = 0; i < a.length(); i++){
			JSONObject jobj = a.getJSONObject(i);
			GameDataMaterial gdd = new GameDataMaterial();
			gdd.setId(jobj.getInt("id"));
			gdd.setC0(jobj.getInt("c0"));
			gdd.setC1(jobj.getInt("c1"));
			gdd.setC2(jobj.getInt("c2"));
			gdd.setC3(jobj.getInt("c3"));
			gdd.setLock(jobj.getInt("lock"));
			GameDatabase.saveGameDataMaterial(gdd, mySystem, myContext);
		}
		return true;
	}

	/**
	 * Unlike the restore methods, this clears nothing and only touches the materials listed.
	 */
	private boolean compensationMaterials(JSONArray a) throws Exception {
		for(int i = 0; i < a.length(); i++){
			JSONObject jobj = a.getJSONObject(i);
			GameDataMaterial gdd = new GameDataMaterial();
			gdd.setId(jobj.getInt("id"));
			gdd.setC0(jobj.getInt("c0"));
			gdd.setC1(jobj.getInt("c1"));
			gdd.setC2(jobj.getInt("c2"));
			gdd.setC3(jobj.getInt("c3"));
			gdd.setLock(jobj.getInt("lock"));

			// The existing record is looked up by c0. Example: a received count of 3 and a stored
			// count of 5 are saved as 8; with no stored record, the received count is saved as is.
			GameDataMaterial db = GameDatabase.loadGameDataMaterial(gdd.getC0(), mySystem, myContext);
			if(db != null)
				gdd.setCt(gdd.getCt() + db.getCt());		// カウント計算

			GameDatabase.saveGameDataMaterial(gdd, mySystem, myContext);
		}
		return true;
	}

}
