/*
 * Process-wide holder of the active language profile. getInstance creates the single instance on
 * first use, and its constructor builds a LanguageRegistry and runs LanguageProfile.initialize.
 * currentSpec stays null until setLangCode runs, so getCurrentLangCode throws NullPointerException
 * before then. In app-server mode, setLangCode and getCurrentSpec print a message and throw
 * RuntimeException.
 */
package app.i18n.lang;

import common.AppServerFlags;

public class LanguageManager
{
	protected LanguageRegistry registry;

	protected LanguageProfile currentSpec;

	/**
	 * Returns the profile's own code when it differs from the request, as after the registry maps
	 * an alias, and returns "en" for any unsupported code.
	 */
	public String resolveLangCode( String langCode)
	{
		String lc;
		if ( this.isSupported( langCode))
		{
			if ( !this.findSpec( langCode).getLangCode().equals( langCode))
				lc = this.findSpec( langCode).getLangCode();
			else
				lc = langCode;
		}
		else lc = "en";
		
		return lc;
	}
	
	protected static LanguageManager instance;
	
	public static String getCurrentLangCode()
	{
		return getInstance().getCurrentSpec().getLangCode();
	}

	public static LanguageManager getInstance()
	{
		if ( instance == null)
		{
			instance = new LanguageManager();
		}
		return instance;
	}

	protected LanguageManager()
	{
		registry = new LanguageRegistry();
		LanguageProfile.initialize();
	}

	public LanguageProfile findSpec( String langCode)
	{
		return registry.lookupSpec( langCode);
	}
	
	public boolean isSupported( String lc)
	{
		return registry.lookupSpec( lc) != null;
	}

	public void setLangCode( String langCode)
	{
		if (AppServerFlags.appServerMode)
		{
			System.out.println("App Server cannot call setLangCode");
			throw new RuntimeException();
		}
		LanguageProfile spec = registry.lookupSpec( langCode);
		if (spec == null)
		{
			System.out.println( "setLangCode: Lang Code " + langCode	+ " is not supported, so setting to en");
			spec = registry.lookupSpec( "en");
		}
		this.currentSpec = spec;
	}

	public LanguageProfile getCurrentSpec()
	{
		if ( AppServerFlags.appServerMode)
		{
			System.out.println( "App Server cannot call spec");
			throw new RuntimeException();
		}
		return this.currentSpec;
	}
}
