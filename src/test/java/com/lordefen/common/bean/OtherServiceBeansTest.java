package com.lordefen.common.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;
import app.emoji.model.AppInitHelper;
import app.emoji.model.Emoji;
import app.rennevia.FaceType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The beans OtherService answers with read what Gson gives them; the face and emoji helpers behind ApiViewModel. */
@RunWith(RobolectricTestRunner.class)
public class OtherServiceBeansTest {
    private final Gson gson = new Gson();
    private final Locale locale = Locale.getDefault();

    @After public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test public void countryListKeepsDefaultsForMissingFieldsAndSortsByPinyin() {
        List<CountryInfo> list = gson.fromJson("[{\"cnName\":\"中国\",\"enName\":\"China\",\"code\":\"CN\",\"dialingCode\":\"86\"},{\"enName\":\"Brazil\"}]",
                new TypeToken<List<CountryInfo>>() {}.getType());
        assertEquals("CN", list.get(0).getCode());
        assertNull(list.get(0).getId());
        assertEquals("", list.get(1).getCnName());
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        assertEquals("Z", list.get(0).getStickItem());
        assertEquals("-", list.get(1).getStickItem());
        Locale.setDefault(Locale.US);
        assertEquals("C", list.get(0).getStickItem());
    }

    @Test public void rankTabShowsUnlessTheServerSaysZero() {
        UrlResBean bean = gson.fromJson("{\"homeConfig\":{\"rankTab\":{\"url\":\"u\"}},\"shield\":{\"url\":\"s\",\"version\":\"2\"}}", UrlResBean.class);
        assertEquals(1, bean.getHomeConfig().getRankTab().isTab());
        assertEquals("2", bean.getShield().getVersion());
        assertNull(bean.getNobleConfigResultDtoList());
    }

    @Test public void localFaceEmojiCarriesNameAndDrawable() {
        Emoji emoji = AppInitHelper.emojiOf(FaceType.POKER.getCode());
        assertEquals(FaceType.POKER.getCode(), emoji.getFaceId());
        assertTrue(emoji.getLocalResId() > 0);
        assertEquals(-1, AppInitHelper.emojiOf(-5).getLocalResId());
    }

    @Test public void unknownEmojiCodesStayText() {
        assertFalse(AppInitHelper.isEmoji("[smile]"));
        SpannableStringBuilder text = AppInitHelper.parseEmoji("hi [smile]", 16);
        assertEquals("hi [smile]", text.toString());
        assertEquals("", AppInitHelper.parseEmoji(null, 16).toString());
        assertNull(AppInitHelper.loadBitmap("dice03"));
        assertNull(AppInitHelper.getSoftCacheBitmap(""));
        assertEquals(2, AppInitHelper.getCustomFaceList().size());
    }
}
