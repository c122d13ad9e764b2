/*
 * Holds five named values (class, file, method, line number and an Array of extra parameters) as
 * typed fields that DynamicObject's by-name lookups can reach. Reads switch on the name and pass
 * unknown or null names to the superclass. Writes switch on the name's hashCode, store into the
 * matching field, and also forward to the superclass while _hx_deletedAField is non-null.
 */
package haxe.generated;

import haxe.ds.StringMap;
import haxe.jvm.DynamicObject;
import haxe.jvm.Jvm;
import haxe.root.Array;

public class Anon0 extends DynamicObject
{
	public Anon0(String className, Array customParams, String fileName, int lineNumber, String methodName)
	{
		super(null);
		this.className = className;
		this.customParams = customParams;
		this.fileName = fileName;
		this.lineNumber = lineNumber;
		this.methodName = methodName;
	}

	public String	className ;

	public Array	customParams ;

	public String	fileName ;

	public int	lineNumber ;

	public String	methodName ;

	/**
	 * Builds a new map on each call, boxing lineNumber to an Integer.
	 */
	protected StringMap<Object> _hx_getKnownFields()
	{
		StringMap<Object> tmp = new StringMap<>();
		tmp.set("className", this.className);
		tmp.set("customParams", this.customParams);
		tmp.set("fileName", this.fileName);
		tmp.set("lineNumber", (this.lineNumber));
		tmp.set("methodName", this.methodName);
		return tmp;
	}

	public Object _hx_getField(String field)
	{
		// A switch on a null String throws, so a null name goes straight to the superclass.
		if(field != null)
		{
			switch(field)
			{
				case "fileName":
					return this.fileName;
				case "methodName":
					return this.methodName;
				case "lineNumber":
					return (this.lineNumber);
				case "className":
					return this.className;
				case "customParams":
					return this.customParams;
			}
		}
		return super._hx_getField( field);
	}

	public void _hx_setField(String field, Object object)
	{
		// field.hashCode() throws on null, so this setter needs a non-null name.
		switch(field.hashCode())
		{
			case -9888733:
				this.className = ((String) (object) );
				if(this._hx_deletedAField != null)
				{
					super._hx_setField( field, object);
				}
				return;
			case 284317783:
				this.customParams = ((Array<Object>) (object) );
				if(this._hx_deletedAField != null)
				{
					super._hx_setField( field, object);
				}
				return;
			case -735721945:
				this.fileName = ((String) (object) );
				if(this._hx_deletedAField != null)
				{
					super._hx_setField( field, object);
				}
				return;
			case -329142179:
				// Unlike the String fields, lineNumber is set through Jvm.toInt rather than a
				// cast.
				this.lineNumber = Jvm.toInt(object);
				if(this._hx_deletedAField != null)
				{
					super._hx_setField( field, object);
				}
				return;
			case -723163380:
				this.methodName = ((String) (object) );
				if(this._hx_deletedAField != null)
				{
					super._hx_setField( field, object);
				}
				return;
		}
		super._hx_setField( field, object);
	}
}
