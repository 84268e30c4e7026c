/*
 * Builds language profiles on demand and caches them by language code. lookupSpec tries the cache
 * first, then asks LangCodeMapper for a replacement code and retries with it. Only when the mapper
 * returns the same code does it call createSpec, which picks the profile class by exact code and
 * stores the result through cacheSpec. A code with no branch yields null and leaves the cache
 * unchanged.
 */
package app.i18n.lang;

import java.util.HashMap;
import util.LangCodeMapper;

public class LanguageRegistry
{
	/**
	 * Keyed by each profile's getLangCode, not by the code that was requested.
	 */
	HashMap<String, LanguageProfile> cache = new HashMap<>();

	/** The codes that createSpec builds a profile for, in its order. */
	public static final String[] CODES = { "en", "fr", "de", "es", "nl", "it", "ru", "cs", "da", "hu", "la", "pl", "pt",
			"tr", "uk", "el", "sv", "ar", "simple", "ro", "id", "bg", "sr", "sh", "hr", "sl", "sk", "ko", "zh", "fa", "ja",
			"hi", "th", "tl", "vi", "no", "fi", "af", "az", "be", "ca", "et", "he", "hy", "ka", "lt", "lv", "ms", "ur",
			"bs", "sq", "gl" };
	
	/**
	 * The profile is stored under its own code, so a later lookupSpec with a different requested
	 * code misses the cache even when that code leads to this profile.
	 */
	private LanguageProfile cacheSpec( LanguageProfile profile)
	{
		cache.put( profile.getLangCode(), profile);
		return profile;
	}
	
	/**
	 * Compares langCode with each supported code in turn and returns on the first match; the
	 * leading plain ifs and the later else-if chain act alike because every branch returns. Each
	 * call builds a new profile that replaces any cached one under the same code. A null langCode
	 * throws NullPointerException at the first equals. A new language needs a branch here and a
	 * matching entry in CODES.
	 */
	LanguageProfile createSpec( String langCode)
	{
		if ( langCode.equals( "en"))
		{
			return cacheSpec( new EnglishAlphabet());
		}
		if ( langCode.equals("fr"))
		{
			return cacheSpec( new FrenchAlphabet() );
		}
		if ( langCode.equals("de"))
		{
			return cacheSpec( new GermanAlphabet());
		}
		if ( langCode.equals("es"))
		{
			return cacheSpec( new SpanishProfile());				
		}
		if ( langCode.equals("nl"))
		{
			return cacheSpec( new DutchLanguage());				
		}
		if ( langCode.equals("it"))
		{
			return cacheSpec( new ItalianAlphabet());
		}
		else if ( langCode.equals("ru"))
		{
			return cacheSpec( new RussianAlphabet());
		}
		else if ( langCode.equals("cs"))
		{
			return cacheSpec( new CzechLanguage());
		}
		else if ( langCode.equals("da"))
		{
			return cacheSpec( new DanishLanguage());
		}
		else if ( langCode.equals("hu"))
		{
			return cacheSpec( new HungarianProfile());
		}
		else if ( langCode.equals("la"))
		{
			// Latin and "simple" have no class of their own and are built from CustomLanguage with
			// the arguments shown.
			return cacheSpec( new CustomLanguage( "la", "Latin", "Latine", "Latin",
				10) );
		}
		else if ( langCode.equals("pl"))
		{
			return cacheSpec( new PolishLanguage());
		}
		else if ( langCode.equals("pt"))
		{
			return cacheSpec( new PortugueseAlphabet());
		}
		else if ( langCode.equals("tr"))
		{
			return cacheSpec( new TurkishAlphabet());
		}
		else if ( langCode.equals("uk"))
		{
			return cacheSpec( new UkrainianSpec());
		}
		else if ( langCode.equals("el"))
		{
			return cacheSpec( new GreekLanguage());
		}
		else if ( langCode.equals("sv"))
		{
			return cacheSpec( new SwedishProfile());
		}
		else if ( langCode.equals("ar"))
		{
			return cacheSpec( new ArabicAlphabet());
		}
		else if ( langCode.equals("simple"))
		{
			return cacheSpec( new CustomLanguage( "simple", "Simple", "Simple", "#simple_language",
				18) );
		}
		else if ( langCode.equals("ro"))
		{
			return cacheSpec( new RomanianAlphabet());
		}
		else if ( langCode.equals("id"))
		{
			return cacheSpec( new IndonesianProfile());
		}
		else if ( langCode.equals("bg"))
		{
			return cacheSpec( new BulgarianSpec());
		}
		else if ( langCode.equals("sr"))
		{
			return cacheSpec( new SerbianCyrillicAlphabet());
		}
		else if ( langCode.equals("sh"))
		{
			return cacheSpec( new SerbianLatinAlphabet());
		}
		else if ( langCode.equals("hr"))
		{
			return cacheSpec( new CroatianLanguage());
		}
		else if ( langCode.equals("sl"))
		{
			return cacheSpec( new SlovenianLanguage());
		}
		else if ( langCode.equals("sk"))
		{
			return cacheSpec( new SlovakAlphabet());
		}
		else if ( langCode.equals("ko"))
		{
			return cacheSpec( new KoreanSpec());
		}
		else if ( langCode.equals("zh"))
		{
			return cacheSpec( new ChineseLanguage());
		}
		else if ( langCode.equals("fa"))
		{
			return cacheSpec( new PersianLanguage());
		}
		else if ( langCode.equals("ja"))
		{
			return cacheSpec( new JapaneseSpec());
		}
		else if ( langCode.equals("hi"))
		{
			return cacheSpec( new HindiProfile());
		}
		else if ( langCode.equals("th"))
		{
			return cacheSpec( new ThaiAlphabet());
		}
		else if ( langCode.equals("tl"))
		{
			return cacheSpec( new TagalogProfile());
		}
		else if ( langCode.equals("vi"))
		{
			return cacheSpec( new VietnameseSpec());
		}
		else if ( langCode.equals("no"))
		{
			return cacheSpec( new NorwegianLanguage());
		}
		else if ( langCode.equals("fi"))
		{
			return cacheSpec( new FinnishAlphabet());
		}
		else if ( langCode.equals("af"))
		{
			return cacheSpec( new AfrikaansProfile());
		}
		else if ( langCode.equals("az"))
		{
			return cacheSpec( new AzerbaijaniSpec());
		}
		else if ( langCode.equals("be"))
		{
			return cacheSpec( new BelarusianSpec());
		}
		else if ( langCode.equals("ca"))
		{
			return cacheSpec( new CatalanSpec());
		}
		else if ( langCode.equals("et"))
		{
			return cacheSpec( new EstonianAlphabet());
		}
		else if ( langCode.equals("he"))
		{
			return cacheSpec( new HebrewLanguage());
		}
		else if ( langCode.equals("hy"))
		{
			return cacheSpec( new ArmenianAlphabet());
		}
		else if ( langCode.equals("ka"))
		{
			return cacheSpec( new GeorgianAlphabet());
		}
		else if ( langCode.equals("lt"))
		{
			return cacheSpec( new LithuanianLanguage());
		}
		else if ( langCode.equals("lv"))
		{
			return cacheSpec( new LatvianLanguage());
		}
		else if ( langCode.equals("ms"))
		{
			return cacheSpec( new MalayLanguage());
		}
		else if ( langCode.equals("ur"))
		{
			return cacheSpec( new UrduSpec());
		}
		else if ( langCode.equals("bs"))
		{
			return cacheSpec( new BosnianSpec());
		}
		else if ( langCode.equals("sq"))
		{
			return cacheSpec( new AlbanianProfile());
		}
		else if ( langCode.equals("gl"))
		{
			return cacheSpec( new GalicianAlphabet());
		}
			
		// Unknown codes end here with nothing cached, so a repeated lookup of the same code runs
		// the mapper and the whole chain again.
		return null;
	}
	
	/**
	 * Example: a first lookup of "az" misses the cache and the mapper is asked. If the mapper
	 * returns "az", createSpec builds an AzerbaijaniSpec and caches it under "az", so the next
	 * lookup returns that instance directly. If the mapper returns another code, the lookup
	 * restarts with that code and returns its result unchanged.
	 */
	protected LanguageProfile lookupSpec( String langCode)
	{
		LanguageProfile spec = cache.get( langCode);
		if ( spec == null)
		{
			String mappedCode = LangCodeMapper.getInstance().mapLangCode( langCode);
			if ( !mappedCode.equals( langCode))
			{
				return lookupSpec( mappedCode);
			}
			return createSpec( langCode);
		}
		else
		{
			return spec;
		}
	}
}
