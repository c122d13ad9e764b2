/*
 * Holds six String settings (accessKeyId, clientId, clientSecret, region, secretAccessKey and
 * userPoolId) as typed fields behind DynamicObject's by-name field access. The getter switches on
 * the name and sends null or unknown names to the superclass. The setter matches on the name's
 * hashCode, casts the value to String, and also forwards it to the superclass whenever
 * _hx_deletedAField is non-null. All six are plain Strings, so a non-String value fails the cast
 * with ClassCastException.
 */
package haxe.generated;

import haxe.ds.StringMap;
import haxe.jvm.DynamicObject;

public class Anon1 extends DynamicObject
{
	public Anon1(String accessKeyId, String clientId, String clientSecret, String region, String secretAccessKey, String userPoolId)
	{
		super(null);
		this.accessKeyId = accessKeyId;
		this.clientId = clientId;
		this.clientSecret = clientSecret;
		this.region = region;
		this.secretAccessKey = secretAccessKey;
		this.userPoolId = userPoolId;
	}

	public String	accessKeyId ;

	public String	clientId ;

	public String	clientSecret ;

	public String	region ;

	public String	secretAccessKey ;

	public String	userPoolId ;

	/**
	 * Returns a new StringMap holding all six fields, so editing the map leaves the object
	 * unchanged.
	 */
	protected StringMap<Object> _hx_getKnownFields()
	{
		StringMap<Object> tmp = new StringMap<>();
		tmp.set("accessKeyId", this.accessKeyId);
		tmp.set("clientId", this.clientId);
		tmp.set("clientSecret", this.clientSecret);
		tmp.set("region", this.region);
		tmp.set("secretAccessKey", this.secretAccessKey);
		tmp.set("userPoolId", this.userPoolId);
		return tmp;
	}

	public Object _hx_getField(String field)
	{
		// Null is checked first because a switch on a null String throws NullPointerException.
		if(field != null)
		{
			switch(field)
			{
				case "secretAccessKey":
					return this.secretAccessKey;
				case "clientSecret":
					return this.clientSecret;
				case "accessKeyId":
					return this.accessKeyId;
				case "region":
					return this.region;
				case "clientId":
					return this.clientId;
				case "userPoolId":
					return this.userPoolId;
			}
		}
		return super._hx_getField( field);
	}

	public void _hx_setField(String field, Object object)
	{
		// Names matched by no case fall through to the superclass call after the switch, and a
		// null name throws on hashCode.
		switch(field.hashCode())
		{
			case -1446909349:
				this.clientSecret = ((String) (object) );
				if(this._hx_deletedAField != null)
				{
					super._hx_setField( field, object);
				}
				return;
			case 1501535746:
				this.userPoolId = ((String) (object) );
				if(this._hx_deletedAField != null)
				{
					super._hx_setField( field, object);
				}
				return;
			case -1933894261:
				this.secretAccessKey = ((String) (object) );
				if(this._hx_deletedAField != null)
				{
					super._hx_setField( field, object);
				}
				return;
			case -934795532:
				this.region = ((String) (object) );
				if(this._hx_deletedAField != null)
				{
					super._hx_setField( field, object);
				}
				return;
			case 908408390:
				this.clientId = ((String) (object) );
				if(this._hx_deletedAField != null)
				{
					super._hx_setField( field, object);
				}
				return;
			case -1051286314:
				this.accessKeyId = ((String) (object) );
				if(this._hx_deletedAField != null)
				{
					super._hx_setField( field, object);
				}
				return;
		}
		super._hx_setField( field, object);
	}
}
