/*
 * Declares an asynchronous service request whose parameters are passed as ServiceParam values and
 * whose numeric result comes back through Callback.resultReceived together with the service and
 * request codes.
 */
package platforms.base;

public abstract interface ServiceManager
{
	public abstract void requestService(int service, int request, ServiceParam[] params, Callback callback, boolean flag);

	public static class ServiceParam
	{
		public String strValue;
		public float floatValue;

		public static ServiceParam strParam(ServiceParam param, String value)
		{
			param.strValue = value;
			return param;
		}

		public static ServiceParam intParam(ServiceParam param, int value)
		{
			// Integer values are stored in floatValue and strValue is cleared; strParam leaves
			// floatValue unchanged.
			param.strValue = null;
			param.floatValue = value;
			return param;
		}
	}

	public static abstract interface Callback
	{
		public abstract void resultReceived(int service, int request, float value, int status);
	}
}
