/*
 * Checks the language layer through a private LanguageManager and through the shared one from
 * getInstance. It covers profile lookup and caching for each registered code, alias and fallback
 * resolution, the current-language setting, casing, text direction, alphabets and punctuation
 * acceptance. Two tests change global state, AppServerFlags.appServerMode and
 * PlatformContext.instance, and restore resets both after each test so later tests start from
 * their defaults.
 */
package app.i18n.lang;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import common.AppServerFlags;
import platform.PlatformType;
import platform.PlatformContext;

class LanguageManagerTest {
	/**
	 * JUnit makes a new test object for each test, so each test's lookups go through a manager of
	 * its own.
	 */
	private final LanguageManager manager = new LanguageManager();

	@AfterEach
	void restore() {
		AppServerFlags.appServerMode = false;
		PlatformContext.instance = null;
	}

	@Test
	void everyRegisteredCodeFindsItsCachedProfile() {
		for (String code : LanguageRegistry.CODES) {
			LanguageProfile spec = manager.findSpec(code);
			assertEquals(code, spec.getLangCode());
			// assertSame rather than assertEquals: a second lookup must return the very same
			// cached profile, not an equal copy.
			assertSame(spec, manager.findSpec(code));
			assertNotNull(spec.getDisplayName());
		}
		// An unregistered code gives null here, while resolveLangCode below maps the same code to
		// en.
		assertNull(manager.findSpec("xx"));
	}

	@Test
	void resolvesAliasesAndUnsupportedCodes() {
		assertEquals("no", manager.resolveLangCode("nb"));
		assertEquals("he", manager.resolveLangCode("iw"));
		assertEquals("en", manager.resolveLangCode("xx"));
		assertTrue(manager.isSupported("nn"));
		assertFalse(manager.isSupported("xx"));
	}

	@Test
	void currentLanguageFallsBackToEnglishAndIsRefusedToTheAppServer() {
		// getInstance is the shared manager, so this sets the process-wide current language; an
		// unsupported code is not kept, and the current language reads back as en.
		LanguageManager.getInstance().setLangCode("de");
		assertEquals("de", LanguageManager.getCurrentLangCode());
		LanguageManager.getInstance().setLangCode("xx");
		assertEquals("en", LanguageManager.getCurrentLangCode());
		// With app server mode on, the current language is refused: the setter and the static
		// getter both throw.
		AppServerFlags.appServerMode = true;
		assertThrows(RuntimeException.class, () -> LanguageManager.getInstance().setLangCode("de"));
		assertThrows(RuntimeException.class, LanguageManager::getCurrentLangCode);
	}

	@Test
	void casesTextByTheLanguageRules() {
		assertEquals('\u0130', manager.findSpec("tr").toUpperChar('i'));
		assertEquals("STRA\u00dfE", manager.findSpec("de").toUpperText("stra\u00dfe"));
		assertEquals("\u10d0", manager.findSpec("ka").toUpperText("\u10d0"));
		LanguageProfile ru = manager.findSpec("ru");
		assertEquals("\u0401", ru.toUpperText("\u0451"));
		// Russian upper-casing is checked again once PlatformContext reports iOS, now on two
		// letters, along with lower-casing.
		PlatformContext.instance = new PlatformContext(PlatformType.IOS, null);
		assertEquals("\u0401\u0416", ru.toUpperText("\u0451\u0436"));
		assertEquals('\u0436', ru.toLowerChar('\u0416'));
	}

	@Test
	void describesDirectionAndAlphabet() {
		for (String code : LanguageRegistry.CODES)
			assertEquals("ar fa he ur".contains(code), manager.findSpec(code).isRightToLeft(), code);
		assertEquals("Deutsch", manager.findSpec("de").getDisplayName());
		assertEquals("abcdefghijklmnopqrstuvwxyz", manager.findSpec("en").getAlphabet());
		LanguageProfile sk = manager.findSpec("sk");
		// Sorting both strings compares them as multisets of chars: the sorted letters must hold
		// exactly the alphabet's letters, in any order.
		assertEquals(sorted(sk.getAlphabet()), sorted(sk.getSortedLetters()));
		LanguageProfile az = manager.findSpec("az");
		// Upper-casing the frequency order must give the upper alphabet itself, so the upper
		// alphabet is laid out in frequency order.
		assertEquals(az.toUpperText(az.getFrequencyOrder()), az.getUpperAlphabet());
	}

	@Test
	void acceptsPunctuationByNumber() {
		LanguageProfile en = manager.findSpec("en");
		// Small numbers name punctuation in PunctuationTable: number 1 is '-' and en accepts it,
		// en refuses 10, and ka refuses 1.
		assertEquals('-', PunctuationTable.getPunctuationChar(1));
		assertTrue(en.isAllowedCodePoint(1));
		assertTrue(en.isAllowedCodePoint(33));
		assertFalse(en.isAllowedCodePoint(10));
		assertFalse(manager.findSpec("ka").isAllowedCodePoint(1));
	}

	/**
	 * Returns the chars of s in ascending order, for comparisons that ignore order.
	 */
	private static String sorted(String s) {
		char[] c = s.toCharArray();
		java.util.Arrays.sort(c);
		return new String(c);
	}
}
