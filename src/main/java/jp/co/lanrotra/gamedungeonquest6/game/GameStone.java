/*
 * Static catalog of the stone packs on sale, mapping each product id string to its stone count,
 * price, request code and list label, plus a separate review entry. Each lookup compares the id
 * against the product ids in turn and returns 0 or an empty string for any other id, null
 * included, because the constants are the receivers of equals.
 */
package jp.co.lanrotra.gamedungeonquest6.game;

public class GameStone
{
    private static final String BUY_STONE1_ID  = "game_dungeon_quest_6_01";
    private static final int BUY_STONE1_COST = 100;
    private static final int BUY_STONE1_NUM  = 3;
    /**
     * Pack 1 uses a fixed request code, while packs 2 to 4 derive theirs as 1000 plus their count:
     * 1018, 1036 and 1108.
     */
    private static final int BUY_STONE1_REQUEST_CODE = 1003;

    private static final String BUY_STONE2_ID  = "game_dungeon_quest_6_02";
    private static final int BUY_STONE2_COST = 500;
    private static final int BUY_STONE2_NUM  = 18;
    private static final int BUY_STONE2_REQUEST_CODE = 1000 + BUY_STONE2_NUM;

    private static final String BUY_STONE3_ID  = "game_dungeon_quest_6_03";
    private static final int BUY_STONE3_COST = 900;
    private static final int BUY_STONE3_NUM  = 36;
    private static final int BUY_STONE3_REQUEST_CODE = 1000 + BUY_STONE3_NUM;

    private static final String BUY_STONE4_ID  = "game_dungeon_quest_6_04";
    private static final int BUY_STONE4_COST = 2700;
    private static final int BUY_STONE4_NUM  = 108;
    private static final int BUY_STONE4_REQUEST_CODE = 1000 + BUY_STONE4_NUM;

    private static final String BUY_STONER_ID = "market://details?id=jp.co.lanrotra.gamedungeonquest6";

    /**
     * Filled with the stone name, the count zero-padded to two digits, and the price, so pack 1's
     * count shows as 03.
     */
    private static final String BUY_STONE_LIST_NAME = "%s %02dこ %dえん";
    private static final String BUY_STONE_LIST_NAME_FOR_REVIEW = "レビューをかいてルナストーンGET";

    public static final String STONE_NAME = "ルナストーン";

    /**
     * Lists only the four product ids; the review id is not included.
     */
    public static String[] getBuyStoneIds ()
    {
        return new String[]
                {
                        BUY_STONE1_ID,
                        BUY_STONE2_ID,
                        BUY_STONE3_ID,
                        BUY_STONE4_ID,
                };
    }

    public static String getBuyStoneListName (String initd)
    {
        String ans = "";

        if (BUY_STONE1_ID.equals (initd))
        {
            ans = String.format (BUY_STONE_LIST_NAME, STONE_NAME, BUY_STONE1_NUM, BUY_STONE1_COST);
        }
        else if (BUY_STONE2_ID.equals (initd))
        {
            ans = String.format (BUY_STONE_LIST_NAME, STONE_NAME, BUY_STONE2_NUM, BUY_STONE2_COST);
        }
        else if (BUY_STONE3_ID.equals (initd))
        {
            ans = String.format (BUY_STONE_LIST_NAME, STONE_NAME, BUY_STONE3_NUM, BUY_STONE3_COST);
        }
        else if (BUY_STONE4_ID.equals (initd))
        {
            ans = String.format (BUY_STONE_LIST_NAME, STONE_NAME, BUY_STONE4_NUM, BUY_STONE4_COST);
        }
        else if (getBuyStoneIdForReview ().equals (initd))
        {
            ans = BUY_STONE_LIST_NAME_FOR_REVIEW;
        }

        return ans;
    }

    public static int getBuyStoneRequestCode (String initd)
    {
        if (BUY_STONE1_ID.equals (initd))
        {
            return BUY_STONE1_REQUEST_CODE;
        }
        else if (BUY_STONE2_ID.equals (initd))
        {
            return BUY_STONE2_REQUEST_CODE;
        }
        else if (BUY_STONE3_ID.equals (initd))
        {
            return BUY_STONE3_REQUEST_CODE;
        }
        else if (BUY_STONE4_ID.equals (initd))
        {
            return BUY_STONE4_REQUEST_CODE;
        }

        // Ids outside the four packs, the review id included, fall through to 0.
        return 0;
    }

    public static int getBuyStoneNum (String initd)
    {
        if (BUY_STONE1_ID.equals (initd))
        {
            return BUY_STONE1_NUM;
        }
        else if (BUY_STONE2_ID.equals (initd))
        {
            return BUY_STONE2_NUM;
        }
        else if (BUY_STONE3_ID.equals (initd))
        {
            return BUY_STONE3_NUM;
        }
        else if (BUY_STONE4_ID.equals (initd))
        {
            return BUY_STONE4_NUM;
        }

        return 0;
    }

    public static int getBuyStoneCost (String initd)
    {
        if (BUY_STONE1_ID.equals (initd))
        {
            return BUY_STONE1_COST;
        }
        else if (BUY_STONE2_ID.equals (initd))
        {
            return BUY_STONE2_COST;
        }
        else if (BUY_STONE3_ID.equals (initd))
        {
            return BUY_STONE3_COST;
        }
        else if (BUY_STONE4_ID.equals (initd))
        {
            return BUY_STONE4_COST;
        }

        // The price returned here is the same number shown in the list label.
        return 0;
    }

    public static String getBuyStoneIdForReview ()
    {
        // Fixed string that getBuyStoneListName compares against; it is not part of
        // getBuyStoneIds.
        return BUY_STONER_ID;
    }
}
