/*
 * Loads one map's binary asset, chosen through SignalMap, into per-cell terrain rectangles,
 * quarter-tile rectangles, object rectangles and events, then draws only the cells that overlap
 * the viewport. The constructor walks the data record by record from offset 11 and stops at the
 * first byte that no loader recognises. Width and height records must come before the first tile
 * or event record, because that is when the grids are sized. update steps the flash value that
 * draw passes on, and updateViewPort must run before draw and tapOnEv, since both read viewPort.
 */
package jp.co.lanrotra.gamedungeonquest6.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataAsset;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableMap;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMap;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCounter;

// ■マップクラス
public class GameMap {
	// マップID
	private int _id = 1;
	// マップサイズ X幅
	private int _w = 20;
	// マップサイズ Y幅
	private int _h = 15;

	// 変数定義
	// データサイズ値 S向け
	private final int DS = 16;
	// データサイズ値 D向け
	private final int DD = 32;
	// データサイズ値 M向け
	private final int DM = 2;
	// Objects クラス
	// ゲームステータスクラス
	private GameStatus myStatus = null;
	// アプリシステムクラス
	private AppSystem mySystem = null;
	// マップ用信号クラス
	private SignalMap mySignal = null;
	// マップ用描画クラス
	private DrawableMap drawable = null;
	// マップ用地形クラス
	private Rect[] drawableChipL = null;
	// マップ用地形アニメクラス
	private Point[] drawableChipLA = null;
	// マップ用地形クォータークラス
	private Rect[][] drawableChipLQ = null;
	// マップ用地形コード
	private int[] drawableChipLK = null;
	// マップ用オブジェクトクラス
	private Rect[] drawableChipU = null;
	// マップ用イベントクラス
	private GameMapChipEv[] drawableChipEV = null;
	// ゲームデータ本体
	private byte data[] = null;
	// データオフセット
	private int offset = 0;
	// マップフラッシュシングカウンタ
	private MyCounter fCnt = null;
	// マップフラッシュ値
	private int fVal = 0;
	// マップフラッシュベクトル(1 or -1)
	private int fVec = 0;
	// マップ表示範囲
	private RectF viewRect = null;
	// マップ表示域
	private RectF viewPort = null;
	// プレイヤー初期位置
	private PointF initialPos = null;

	// メタデータアドレス
	private final int[] MetaAddress = {
		0x0B, 0x1F, 0x20, 0x21, 0x22, 0x23, 0x24, 0x25, 0x26
	};

	/**
	 * Sixteen rows of four (x,y) pairs, picked by ttype, give the shift for each 8-pixel quarter
	 * of a type 0 or 1 chip. They are used only when the QuadOffset2 entry is -1, and a DS entry
	 * moves that quarter by one 16-pixel cell.
	 */
	final int QuadOffset1_1[] =	{
			0, 0, 0, 0, 0, 0, 0, 0, 
			0, DS, 0, 0, 0, 0, 0, 0, 
			0, 0, 0, DS, 0, 0, 0, 0, 
			0, DS, 0, DS, 0, 0, 0, 0, 
			0, 0, 0, 0, 0, DS, 0, 0, 
			0, DS, 0, 0, 0, DS, 0, 0, 
			0, 0, 0, DS, 0, DS, 0, 0, 
			0, DS, 0, DS, 0, DS, 0, 0, 
			0, 0, 0, 0, 0, 0, 0, DS, 
			0, DS, 0, 0, 0, 0, 0, DS, 
			0, 0, 0, DS, 0, 0, 0, DS, 
			0, DS, 0, DS, 0, 0, 0, DS, 
			0, 0, 0, 0, 0, DS, 0, DS, 
			0, DS, 0, 0, 0, DS, 0, DS, 
			0, 0, 0, DS, 0, DS, 0, DS, 
			0, DS, 0, DS, 0, DS, 0, DS	};

	/**
	 * Same layout as QuadOffset1_1, used for type 2 chips.
	 */
	final int QuadOffset1_2[] =	{
		0, DD+DS, 0, DD+DS, 0, DD+DS, 0, DD+DS, 
		0, DD, 0, DD+DS, 0, DD+DS, 0, DD+DS, 
		0, DD+DS, 0, DD, 0, DD+DS, 0, DD+DS, 
		0, DD, 0, DD, 0, DD+DS, 0, DD+DS, 
		0, DD+DS, 0, DD+DS, 0, DD, 0, DD+DS, 
		0, DD, 0, DD+DS, 0, DD, 0, DD+DS, 
		0, DD+DS, 0, DD, 0, DD, 0, DD+DS, 
		0, DD, 0, DD, 0, DD, 0, DD+DS, 
		0, DD+DS, 0, DD+DS, 0, DD+DS, 0, DD, 
		0, DD, 0, DD+DS, 0, DD+DS, 0, DD, 
		0, DD+DS, 0, DD, 0, DD+DS, 0, DD, 
		0, DD, 0, DD, 0, DD+DS, 0, DD, 
		0, DD+DS, 0, DD+DS, 0, DD, 0, DD, 
		0, DD, 0, DD+DS, 0, DD, 0, DD, 
		0, DD+DS, 0, DD, 0, DD, 0, DD, 
		0, DD, 0, DD, 0, DD, 0, DD };

	/**
	 * Read at qtype*8 + i*2 for x and the next entry for y, relative to the chip's source cell. A
	 * -1 in either entry makes createDrawableChip use the ttype tables instead.
	 */
	final int QuadOffset2[] = {
		-1, -1, -1, -1, -1, -1, -1, -1, 0, DD+DS, -1, -1, -1, -1, -1, -1, -1, -1, 0, DD+DS, -1, -1,
		-1, -1, 0, DD+DS, 0, DD+DS, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 0, DD+DS, 0, DD+DS, -1, -1, -1, -1, 0, DD+DS, -1,
		-1, 0, DD+DS, -1, -1, 0, DD+DS, 0, DD+DS, 0, DD+DS, -1, -1, 0, DD+DS, -1, -1, -1, -1, 0, DD+DS, -1, -1, 0, DD+DS, -1, -1, 0,
		DD+DS, -1, -1, -1, -1, 0, DD+DS, 0, DD+DS, -1, -1, 0, DD+DS, 0, DD+DS, 0, DD+DS, -1, -1, -1, -1, -1, -1, 0, DD+DS, 0, DD+DS, 0,
		DD+DS, -1, -1, 0, DD+DS, 0, DD+DS, -1, -1, 0, DD+DS, 0, DD+DS, 0, DD+DS, 0, DD+DS, 0, DD+DS, 0, DD+DS, 0, DD+DS, 0, DS, -1, -1, 0, DS,
		-1, -1, 0, DS, 0, DD+DS, 0, DS, -1, -1, 0, DS, -1, -1, 0, DS, 0, DD+DS, 0, DS, 0, DD+DS, 0, DS, 0, DD+DS, 0, DD, 0,
		DD, -1, -1, -1, -1, 0, DD, 0, DD, -1, -1, 0, DD+DS, 0, DD, 0, DD, 0, DD+DS, -1, -1, 0, DD, 0, DD, 0, DD+DS, 0,
		DD+DS, -1, -1, 0, DS, -1, -1, 0, DS, -1, -1, 0, DS, 0, DD+DS, 0, DS, 0, DD+DS, 0, DS, -1, -1, 0, DS, 0, DD+DS, 0,
		DS, 0, DD+DS, 0, DS, -1, -1, -1, -1, 0, DD, 0, DD, 0, DD+DS, -1, -1, 0, DD, 0, DD, -1, -1, 0, DD+DS, 0, DD, 0,
		DD, 0, DD+DS, 0, DD+DS, 0, DD, 0, DD, 0, DS, 0, DS, 0, DS, 0, DS, 0, DD, 0, DD, 0, DD, 0, DD, 0, 0, 0, DD, 0,
		DS, -1, -1, 0, 0, 0, DD, 0, DS, 0, DD+DS, 0, DD, 0, 0, -1, -1, 0, DS, 0, DD, 0, 0, 0, DD+DS, 0, DS, -1, -1, 0,
		DS, 0, DD, 0, 0, 0, DD+DS, 0, DS, 0, DD, 0, 0, 0, DS, -1, -1, 0, 0, 0, DD, 0, DS, 0, DD+DS, 0, 0, 0, DD, 0, 0,
		0, 0, 0, DS, 0, DS, 0, 0, 0, DD, 0, 0, 0, DD, 0, DS, 0, DS, 0, 0, 0, 0, 0, DD, 0, 0, 0, DD, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 0 };

	/**
	 * Quarter offsets for type 4 chips, read at qtype*8 + i*2. There is no -1 marker, so every
	 * entry is used as an offset.
	 */
	final int QuadOffset3[] =	{
		DS, DD, DS, DD, DS, DD, DS, DD, 0, DD, DS, DD, DS, DD, DS, DD, DS, DD, 0, DD, DS, DD,
		DS, DD, 0, DD, 0, DD, DS, DD, DS, DD, DS, DD, DS, DD, DS, DD, 0, DD, 0, DD, DS, DD, DS, DD, 0, DD, DS,
		DD, 0, DD, DS, DD, 0, DD, 0, DD, 0, DD, DS, DD, 0, DD, DS, DD, DS, DD, 0, DD, DS, DD, 0, DD, DS, DD, 0,
		DD, DS, DD, DS, DD, 0, DD, 0, DD, DS, DD, 0, DD, 0, DD, 0, DD, DS, DD, DS, DD, DS, DD, 0, DD, 0, DD, 0,
		DD, DS, DD, 0, DD, 0, DD, DS, DD, 0, DD, 0, DD, 0, DD, 0, DD, 0, DD, 0, DD, 0, DD, 0, DD, DS, DD, 0, DD,
		DS, DD, 0, DD, 0, DD, 0, DD, DS, DD, 0, DD, DS, DD, 0, DD, 0, DD, 0, DD, 0, DD, 0, DD, 0, DD, DS, DS,
		DS, DS, DS, DD, DS, DD, DS, DS, DS, DS, DS, DD, 0, DD, DS, DS, DS, DS, 0, DD, DS, DD, DS, DS, DS, DS, 0,
		DD, 0, DD, DS, DD, DD, DD, DS, DD, DD, DD, DS, DD, DD, DD, 0, DD, DD, DD, 0, DD, DD, DD, DS, DD, DD, DD,
		0, DD, DD, DD, 0, DD, DD, DD, DS, DD, DS, DD, DS, DD+DS, DS, DD+DS, 0, DD, DS, DD, DS, DD+DS, DS, DD+DS, DS, DD, 0,
		DD, DS, DD+DS, DS, DD+DS, 0, DD, 0, DD, DS, DD+DS, DS, DD+DS, 0, DD, DD, DD, 0, DD, DD, DD, DS, DS, DS, DS, DS, DD+DS,
		DS, DD+DS, 0, DS, 0, DS, 0, DS, 0, DS, 0, DS, 0, DS, 0, DS, 0, DD, DD, DS, DD, DS, DD, DS, DD, DS, DD, DS,
		DD, DS, 0, DD, DD, DS, DD, DD+DS, DD, DD+DS, DD, DD+DS, DD, DD+DS, 0, DD, DD, DD+DS, DD, DD+DS, DD, DD+DS, 0, DD+DS, 0, DD+DS, 0,
		DD+DS, 0, DD+DS, 0, DD+DS, 0, DD, 0, DD+DS, 0, DD+DS, 0, DS, DD, DS, 0, DS, DD, DS, 0, DS, DS, DS, 0, DD+DS, DS, DD+DS, 0,
		DD+DS, DD, DD+DS, 0, DD+DS, DD, DD+DS, DD, DS, DD, DS, DD, DD+DS, DD, DD+DS, 0, DS, DD, DS, 0, DD+DS, DD, DD+DS };

	// コンストラクタ
	// int 信号ID
	// int イベント用信号ID
	// GameStatus ゲームステータスクラス
	// AppSystem アプリシステムクラス
	// Context コンテキスト
	public GameMap(int mapid, int eventid, GameStatus status, AppSystem system, Context context) {

		// マップID
		int id = mapid;
		// IDs below 1 are raised to 1 before SignalMap.findByID.
		if(id < 1){ id = 1; }

		// クラス実体作成
		myStatus = status;
		mySystem = system;
		mySignal = SignalMap.findByID(id);
		drawable = new DrawableMap(mySignal.Drawable(), mySystem);
		data = GameDataAsset.load(mySignal.Data(), context);

		// ゲームデータからデータを読みこむ
		offset = 11;
		// Each loader returns true only after it has consumed a record and advanced offset. The
		// loop tries meta, tile and event records in that order and ends on the first byte that
		// none of them accepts.
		while(
			(null != data) && (data.length > offset)
		){
			boolean event = loadMetaData();
			if(event){
				continue;
			}
			event = loadMapData();
			if(event){
				continue;
			}
			if(loadEventData(eventid))	continue;
			else break;
		}

		fCnt = new MyCounter(20);
		fVal = 0;
		fVec = 1;
		// The whole map in pixels, at DD=32 per cell: the default 20x15 grid gives 640x480.
		viewRect = new RectF(0, 0, _w * DD, _h * DD);
		// Starts at the origin with the same 480x800 screen size that loadEventData uses for the
		// start position.
		viewPort = new RectF(0, 0, 480, 800);
	}

	// クリア
	public void clear(){
		if(null != drawable){
			drawable.clear();
		}
	}

	// マップ用信号IDを返す
	public SignalMap getSignal(){
		return mySignal;
	}

	// プレイヤー初期位置を返す
	public PointF getInitialPos(){
		return initialPos;
	}

	// プレイヤー位置からイベントを取得
	public GameMapChipEv tapOnEv(PointF tappos){

		// Changes the caller's point in place, moving it from screen to map coordinates by adding
		// the viewport origin.
		tappos.x += viewPort.left;
		tappos.y += viewPort.top;

		// タップ位置と上下左右のマスのイベントを調べる
		int px = (int)(tappos.x / (float)DD);
		int py = (int)(tappos.y / (float)DD);
		int index = px + py * _w;
		if(0 <= px && px < _w && 0 <= index && index < drawableChipEV.length){
			// The tap cell is checked first, then left, right, above and below, and the first
			// non-null event wins. Left and right become -1 at the row ends so they don't wrap
			// into the next row, and out-of-range rows fail the bounds check.
			int offset[] = {index, (0 < px) ? index-1 : -1, (px < _w-1) ? index+1 : -1, index-_w, index+_w};// 中央左右上下
			for(int off: offset){
				if(0 <= off && off < drawableChipEV.length){
					if(null != drawableChipEV[off]){
						return drawableChipEV[off];
					}
				}
			}
		}
		return null;
	}

	// 描画領域を取得
	public RectF getViewRect(){
		return viewRect;
	}

	public void updateViewPort(PointF playerPos){

		// 表示領域を更新
		viewPort.right = -playerPos.x + viewPort.width();
		viewPort.bottom = -playerPos.y + viewPort.height();
		viewPort.left = -playerPos.x;
		viewPort.top = -playerPos.y;
	}

	// 更新
	public void update(){

		if(null != drawable){
			drawable.update();
		}

		if(null != fCnt){
			// マップの点滅を更新する
			fCnt.update();
			// Each time the counter fires, fVal moves one step. From 0 with fVec=1 it goes 1, 2,
			// 1, 0, 1, ..., so it always stays between 0 and 2.
			if(fCnt.enable() == true){
				if(
					(0 < fVec) && (1 < fVal)
				){
					fVec = -1;
				}
				else
				if(
					(0 > fVec) && (0 >= fVal)
				){
					fVec = 1;
				}
				fVal += fVec;
			}
		}
	}

	// 描画
	public void draw(Canvas canvas){

		if(null == drawable){
			return;
		}

		// The translation moves map coordinates into screen space, and save/restore keep it from
		// reaching later drawing on the same canvas.
		canvas.save();
		// 画面全体に対してオフセット分移動して描画(並行移動しただけなので、表示順序(Z)は変わらない)
		canvas.translate(-viewPort.left, -viewPort.top);

		// マップを描画
		if(null != drawableChipL){
			// Terrain is drawn first, then objects and events, so both appear over the ground.
			draw(drawableChipL, drawableChipLA, drawableChipLQ, drawableChipLK, null, fVal, viewPort, canvas);
		}

		// マップ構造物を描画
		if(null != drawableChipU){
			draw(drawableChipU, null, null, null, drawableChipEV, fVal, viewPort, canvas);
		}

		canvas.restore();
	}

	// 描画補助
	private void draw(Rect[] chip, Point[] anim, Rect[][] quat, int[] type, GameMapChipEv[] ev, int frash, RectF viewport, Canvas canvas){
		// trg steps through the grid in 32-pixel cells while the source chips are 16 pixels. Rows
		// above the viewport still advance trg so later rows keep their positions, and the first
		// row starting at or past the bottom edge ends the loop.
		RectF trg = new RectF(0, 0, DD, DD);
		for(int y = 0; y < _h; ++y){
			trg.left = 0;
			trg.right = DD;

			// 下までしかチェックしない
			if(trg.top >= viewport.bottom){
				break;
			}
			// The strict comparison means a row whose bottom just touches the viewport top is
			// still drawn.
			if(trg.bottom < viewport.top){
				trg.top += DD;
				trg.bottom += DD;
				continue;
			}

			for(int x = 0; x < _w; ++x){
				// 右までしかチェックしない
				if(trg.left >= viewport.right){
					break;
				}
				if(trg.right < viewport.left){
					trg.left += DD;
					trg.right += DD;
					continue;
				}

				// Row-major index, the same one loadMapData uses when it fills the arrays.
				int i = x + _w * y;
				Point pt = (null == anim) ? null : anim[i];
				// -1 marks the object layer, which has no code array.
				int t = (null == type) ? -1 : type[i];
				if(
					(null != quat) && (null != quat[i])
				){
					// A cell that has quarter rectangles is drawn from them, otherwise from its
					// single chip rectangle.
					drawable.draw(canvas, quat[i], trg, pt, frash, DS, DS, t);
				}
				else{
					drawable.draw(canvas, chip[i], trg, pt, frash, t);
				}
				if(
					(null != ev) && (null != ev[i])
				){
					// Each event is drawn after its cell's chip, so it sits on top of it.
					ev[i].updateAndDraw(trg, canvas);
				}
				trg.left += DD;
				trg.right += DD;
			}

			trg.top += DD;
			trg.bottom += DD;
		}
	}

	// メタデータを読み込む
	private boolean loadMetaData(){

		boolean ret = false;

		// A code listed in MetaAddress is a length-prefixed record that is skipped whole. For
		// example, code 0x0B with length 4 moves offset by 6. Codes 1 to 3 are 3-byte records
		// whose value is the third byte.
		byte code = data[offset];
		boolean fix = false;
		for(int i: MetaAddress){
			if(code == i){
				fix = true;
				break;
			}
		}

		if(true == fix){
			int len = data[offset+1];
			offset = offset + len + 2;
			ret = true;
		}
		else{
			// マップID
			if(0x01 == code){
				_id = data[offset+2];
				offset = offset + 3;
				ret = true;
			}
			else
			// マップ横ブロック数
			if(0x02 == code){
				_w = data[offset+2];
				offset = offset + 3;
				ret = true;
			}
			else
			// マップ縦ブロック数
			if(0x03 == code){
				_h = data[offset+2];
				offset = offset + 3;
				ret = true;
			}
		}
		return ret;
	}

	// マップデータを読み込む
	private boolean loadMapData(){
		boolean ret = false;

		// A 'G' or 'H' record is a 3-byte header followed by _w*_h two-byte chip codes.
		byte type = data[offset];
		if(
			('G' != type) &&	// マップタイル
			('H' != type) 		// マップメタセル
		){
			return ret;
		}

		// The arrays are created only once, sized from the current _w and _h, so a later tile
		// record writes into the same arrays.
		if(
			null == drawableChipL
		){
			drawableChipL = new Rect[_w * _h];
		}
		if(
			null == drawableChipLA
		){
			drawableChipLA = new Point[_w * _h];
		}
		if(
			null == drawableChipLQ
		){
			drawableChipLQ = new Rect[_w * _h][4];// ４分割する
		}
		if(
			null == drawableChipLK
		){
			drawableChipLK = new int[_w * _h];
		}
		if(
			null == drawableChipU
		){
			drawableChipU = new Rect[_w * _h];
		}

		offset = offset + 3;
		int chip = 0;
		for(int j = 0; j < _h; ++j){
			for(int i = 0; i < _w; ++i){
				// Low byte first: the bytes 0x10, 0x27 give 0x2710 = 10000, the empty object code.
				chip = (int)(data[offset + 0] & 0xFF);
				chip = chip + ((int)(data[offset + 1] & 0xFF) << 8);
				createDrawableChip(j * _w + i, chip);
				offset += DM;
			}
		}
		ret = true;

		return ret;
	}

	// イベントを読み込む
	private boolean loadEventData(int eventid){
		// A 'Q' record has a 3-byte header and a count byte. Each event then skips 2 bytes, or 3
		// when there is more than one event, followed by a length-prefixed Shift-JIS name, X three
		// bytes later, Y three bytes after that, and a 0x32-byte tail.
		boolean ret = false;
		if(
			('Q' != data[offset])		 // イベント情報
		){
			return ret;
		}

		if(
			null == drawableChipEV
		){
			drawableChipEV = new GameMapChipEv[_w * _h];
		}

		offset = offset + 3;
		int count = data[offset];
		for(int i = 0; i < count; ++i){
			if(1 == count){
				// 件数が1件の場合は2バイト進める
				offset = offset + 2;
			}
			else{
				// それ以外は3バイト進める
				offset = offset + 3;
			}
			int len = (int)(data[offset]);
			byte[] name = new byte[len];
			for(int j = 0; j < len; ++j){
				// The pre-increment leaves offset on the last name byte, and the next +3 is
				// counted from there.
				name[j] = data[++offset];
			}
			String ev = "A0000";
			// If decoding throws, the event keeps the name "A0000".
			try {	ev = new String(name, "Shift-JIS");} catch (Exception e){/*nop*/}

			// イベントXY位置
			offset = offset + 3;
			byte eX = data[offset];
			offset = offset + 3;
			byte eY = data[offset];

			// イベント参照上の余剰値
			final int trash = 0x32;
			offset += trash;

			// イベントを登録
			drawableChipEV[eX + eY * _w] = new GameMapChipEv(ev, myStatus, mySystem);

			// 信号の中にプレイヤー初期位置を配置するイベントがある場合、プレイヤー位置を設定
			if(
				(null != drawableChipEV[eX + eY * _w].signal) &&
				(drawableChipEV[eX + eY * _w].signal.Id() == eventid)
			){	// プレイヤー位置を対象の中心に配置してやる。画面外に出る場合は補正する。
				int scw = 480;
				int sch = 800;
				int mapw = _w * DD;
				int maph = _h * DD;
				// The event cell is centred on a 480x800 screen and then clamped to the map. With
				// a 20x15 map (640x480), eX=10 and eY=3 give posX=96 and posY=-288, which clamps
				// to 0. A map shorter than the screen stays top-aligned.
				int posX = eX * DD + DD/2 - scw/2;
				int posY = eY * DD + DD/2 - sch/2;
				if((posX + scw) > mapw){
					posX = mapw - scw;
				}
				if(0 > posX){
					posX = 0;
				}
				if((posY + sch) > maph){
					posY = maph - sch;
				}
				if(0 > posY){
					posY = 0;
				}
				// Stored negated, because updateViewPort negates the player position back into the
				// viewport origin.
				initialPos = new PointF(-posX, -posY);
			}
		}
		ret = true;

		return ret;
	}

	// マップチップを作成
	private void createDrawableChip(int chipid, int chip){
		// Chip codes come from two unsigned bytes, so they run from 0 to 65535. Codes of 10000 and
		// up go to the object layer, 5000 to 9999 are animated terrain without quarters, and lower
		// codes are split by thousands into terrain types 0 to 4.
		if(chip >= 10000){	// 0:なし,1~:オブジェクトチップ
			if(10000 == chip){
				return;
			}
			// オブジェクトチップから参照
			int tid = chip % 10000;
			// Objects sit six to a 16-pixel row from (288,128). For example, tid=7 gives
			// (304,144), while tid=50 passes 47 and gives (416,0) after the 96 and -256 shifts.
			int sx = 288 + ((tid % 6) * DS);
			if(tid > 47){ sx = sx + 96; }
			int sy = 128 + ((tid / 6) * DS);
			if(tid > 47){ sy = sy - 256; }
			int left = 0;
			int top = 0;
			int right = DS;
			int bottom = DS;
			Rect term = new Rect(left+sx, top+sy, right+sx, bottom+sy);
			drawableChipU[chipid] = term;
		}
		else
		if(chip >= 5000){		// 0:なし,1~:マップチップ(アニメ有り)
			// マップチップから参照(アニメ有り)
			int tid = chip % 5000;
			// Animated chips sit six to a row from x=192, with the same shift past 95. tid=3 gives
			// (240,0).
			int sx = 192 + ((tid % 6) * DS);
			if(tid > 95){ sx = sx + 96; }
			int sy = 0 + ((tid / 6) * DS);
			if(tid > 95){ sy = sy - 256; }
			int left = 0;
			int top = 0;
			int right = DS;
			int bottom = DS;
			Rect term = new Rect(left+sx, top+sy, right+sx, bottom+sy);
			drawableChipL[chipid] = term;
			drawableChipLA[chipid] = null;
			drawableChipLQ[chipid] = null;// 4分割しない
			drawableChipLK[chipid] = chip;
		}
		else
		{
			// マップチップから参照
			// 0〜2が町
			// 3,4が洞窟
			int type = chip / 1000;					// 地形種類
			int ttype = chip % 1000 / 50;			// 地形種類内での地形種類
			int qtype = chip % 50;					// ４分割した場合の種類
			if(2 >= type){
				// 0,1,2マップチップから参照(町)
				int sx = ((type % 2) * 3) * DS;
				int sy = 0;
				int left = 0;
				int top = 0;
				int right = DS;
				int bottom = DS;
				Rect term = new Rect(left+sx, top+sy, right+sx, bottom+sy);
				Rect dest = new Rect(0, 64, DS, 80);
				// 4分割する
				Rect[] qdest = new Rect[4];
				// ４分割取得
				for(int i = 0; i < 4; ++i){
					// Quarter i is top-left, top-right, bottom-left or bottom-right, and (i%2)*8
					// and (i/2)*8 pick its 8-pixel corner. For chip 0, QuadOffset2[0] is -1, and
					// the all-zero row 0 of QuadOffset1_1 gives quarters at (0,64), (8,64), (0,72)
					// and (8,72).
					int cx = ((qtype * 8)) + (i * 2);
					int cy = ((qtype * 8)) + (i * 2 + 1);
					int tlx = QuadOffset2[cx];		// -1:無効
					int tly = QuadOffset2[cy];
					if((-1 != tlx) && (-1 != tly)){
						int qleft = (term.left + (i % 2) * 8) + QuadOffset2[cx];
						int qtop = (term.top + (i / 2) * 8) + QuadOffset2[cy];
						Rect qdir = new Rect(qleft, qtop, qleft + 8, qtop + 8);
						qdest[i] = qdir;
					}
					else{
						int cx2 = ttype * 2 * 4 + i * 2;
						int cy2 = ttype * 2 * 4 + i * 2 + 1;
						int sx2 = (type<2) ? QuadOffset1_1[cx2] : QuadOffset1_2[cx2]; // 地形種類別
						int sy2 = (type<2) ? QuadOffset1_1[cy2] : QuadOffset1_2[cy2];
						int qleft = (dest.left + (i % 2) * 8) + sx2;
						int qtop = (dest.top + (i / 2) * 8) + sy2;
						Rect qdir = new Rect(qleft, qtop, qleft + 8, qtop + 8);
						qdest[i] = qdir;
					}
				}

				drawableChipL[chipid] = dest;
				// Town chips get an animation offset of one cell along x, and type 3 gets one
				// along y.
				drawableChipLA[chipid] = new Point(DS, 0);
				drawableChipLQ[chipid] = qdest;
				drawableChipLK[chipid] = chip;
			}
			else
			if(3 == type){
				// 3(洞窟チップから参照)
				// 最初の3は町チップの分
				int sx = (ttype + 3) * 16;
				int sy = 64;
				int left = 0;
				int top = 0;
				int right = DS;
				int bottom = DS;
				Rect term = new Rect(left+sx, top+sy, right+sx, bottom+sy);
				drawableChipL[chipid] = term;
				drawableChipLA[chipid] = new Point(0, DS);
				drawableChipLQ[chipid] = null;// 4分割しない
				drawableChipLK[chipid] = chip;
			}
			else
			if(4 == type){
				// 4(洞窟チップから参照)
				int sx = ((ttype % 2) * 3) * DS;
				if(ttype > 3){ sx = sx + 96; }
				int sy = 128 + ((ttype / 2) * DS * 4);
				if(ttype > 3){ sy = sy - 256; }
				int left = 0;
				int top = 0;
				int right = DS;
				int bottom = DS;
				Rect dest = new Rect(left+sx, top+sy, right+sx, bottom+sy);

				// 4分割する
				Rect[] qdest = new Rect[4];
				// ４分割取得
				for(int i = 0; i < 4; ++i){
					// Each quarter always takes its offset from QuadOffset3, relative to the
					// chip's own cell.
					int cx2 = (qtype * 8) + (i * 2);
					int cy2 = (qtype * 8) + (i * 2 + 1);
					int sx2 = QuadOffset3[cx2];
					int sy2 = QuadOffset3[cy2];
					int qleft = (dest.left + (i % 2) * 8) + sx2;
					int qtop = (dest.top + (i / 2) * 8) + sy2;
					Rect qdir = new Rect(qleft, qtop, qleft + 8, qtop + 8);
					qdest[i] = qdir;
				}

				drawableChipL[chipid] = dest;
				drawableChipLA[chipid] = null;
				drawableChipLQ[chipid] = qdest;
				drawableChipLK[chipid] = chip;
			}
		}
	}
}
