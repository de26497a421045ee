package wfr2016;

/**
  * 帳票操作時のエラーを表す例外クラスです。<br>
  * {@code catch (WfrException e)}などの例外処理に使用します。
  */
@SuppressWarnings("serial")
public class WfrException extends Exception {
	  private int    m_nCode = 0;
	  private String m_sMessage = "";
	 /**
 	   * WfrExceptionの新しい例外を構築します。
	   * @param nCode 例外に含めるエラーコード
	   * @param sMessage 例外に含めるエラーメッセージ
	   */
	  public WfrException(int nCode, String sMessage){
		      super(sMessage);
		      m_nCode = nCode;
		      m_sMessage = sMessage;
	  }
	  /**
	   * WfrExceptionの新しい例外を構築します。
	   * @param sMessage 例外に含めるエラーメッセージ
	   */
	  public WfrException(String sMessage){
		      super(sMessage);
		      m_sMessage = sMessage;
	  }
	  /**
	   * WfrExceptionの新しい例外を構築します。
	   * @param sMessage 例外に含めるエラーメッセージ
	   * @param e 投げ出された根本的な例外
	   */
	  public WfrException(String sMessage, Throwable e){
		      super(sMessage, e);
		      m_sMessage = sMessage;
	  }
	  /**
	   * WfrExceptionの新しい例外を構築します。
	   * @param e 投げ出された根本的な例外
	   */
	  public WfrException(Throwable e){
		      super(e);
	  }
	  /**
	   * WfrExceptionから例外コードを取得します。
	   * @return 例外コード
	   */
	  public int getCode(){
		      return m_nCode;
	  }
	  /**
	   * WfrExceptionから例外メッセージを取得します。
	   * @return 例外メッセージ
	   */
	  @Override
	  public String getMessage(){
		      return m_sMessage;
	  }
}
