/*
 * Reads and writes one text file at a time, choosing a character encoding and detecting byte-order
 * marks on input. create and open first call close, then build a chain of streams kept in fields;
 * write, writeCsv, readLine and readCsv work through the outermost writer or reader of that chain.
 * writeAll and readAll run a whole create-write or open-read cycle and ignore IO errors raised
 * inside it. saTOs and sTOsa convert between a field list and one CSV line, sTOsa by pointing the
 * reader field at a string and reusing readCsv.
 */
package wfr2016;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class WfrTextFile {
	
	//
	// エンコーディング
	//
	public enum Encoding {
		AUTO( "Auto" ),
		UTF8( "UTF-8" ),
		/**
		 * Uses the same charset as UTF8, but create writes the three-byte mark only for UTF8, so
		 * UTF8_UNM output carries no mark.
		 */
		UTF8_UNM( "UTF-8" ),
		/**
		 * open resets the stream after finding a UTF-16 mark, so these decoders receive the mark
		 * bytes themselves.
		 */
		UTF16( "UnicodeLittle" ),
		UTF16_BIG( "UnicodeBig" ),
		SJIS( "SJIS" );
		
		// コンストラクタ
		//  パラメータ：値
		private Encoding( String S ) { value = S; }
		
		// 値の取得
		public String getValue() { return value; }
		
		// 値
		private String value;
	}
	
	// ファイルの出力で使用するObject
	private FileOutputStream OutFS = null;
	private OutputStreamWriter OutSW = null;
	private BufferedWriter Output = null;
	
	// ファイルの入力で使用するObject
	private FileInputStream InputFS = null;
	private BufferedInputStream InputBS = null;
	private InputStreamReader InputSR = null;
	private BufferedReader Input = null;
	
	// CSV形式のファイルで使うオプション
	private char CsvQ = '\"';		// クォート
	private char CsvS = ',';		// 区切り文字
	
	
	//
	// 全ファイル共通
	//
	
	// ファイルを閉じる
	public void close() throws IOException {
		// Outermost objects are closed first so the buffered writer flushes before its stream
		// goes; fields are set to null so later write or readLine calls throw IOException.
		if( this.Output != null ) { this.Output.close(); this.Output = null; }
		if( this.OutSW != null ) { this.OutSW.close(); this.OutSW = null; }
		if( this.OutFS != null ) { this.OutFS.close(); this.OutFS = null; }
		if( this.Input != null ) { this.Input.close(); this.Input = null; }
		if( this.InputSR!= null ) { this.InputSR.close(); this.InputSR = null; }
		if( this.InputBS != null ) { this.InputBS.close(); this.InputBS = null; }
		if( this.InputFS != null ) { this.InputFS.close(); this.InputFS = null; }
	}
	
	// ファイルを作成
	//   補足：既に存在する場合は消す
	// 引数
	//  引数１：ファイルオブジェクト
	public void create( File F ) throws IOException {
		this.create( F, WfrTextFile.Encoding.AUTO );
	}
	public void create( File F, WfrTextFile.Encoding E ) throws IOException {
		byte[] BOM = { (byte)0xEF, (byte)0xBB, (byte)0xBF };
		
		// このファイルを閉じる
		this.close();
		
		// Nothing can be detected on output, so AUTO writes Shift-JIS.
		if( E == WfrTextFile.Encoding.AUTO ) E = WfrTextFile.Encoding.SJIS;
		
		// 出力用にファイルを開く
		this.OutFS = new FileOutputStream( F );
		// The UTF-8 mark is written as raw bytes before the writer is wrapped around the stream.
		if( E == WfrTextFile.Encoding.UTF8 ) {
			this.OutFS.write( BOM );
		}
		this.OutSW = new OutputStreamWriter( this.OutFS, E.getValue() );		
		this.Output = new BufferedWriter( this.OutSW );
		
	}
	
	// ファイルを開く
	//   補足：存在しない場合はエラー
	// 引数
	//  引数１：ファイルオブジェクト
	//  引数２：エンコーディング（指定可能：AUTO、UTF8、UTF16）
	public void open( File F ) throws IOException {
		this.open( F, WfrTextFile.Encoding.AUTO );
	}
	public void open( File F, WfrTextFile.Encoding E ) throws IOException {
		byte[] BOM = { 0x00, 0x00, 0x00 };
		
		// このファイルを閉じる
		this.close();
		
		// 入力用にファイルを開く
		// 補足：BOM の検出のためにBufferedInputStream を開く
		this.InputFS = new FileInputStream( F );
		this.InputBS = new BufferedInputStream( this.InputFS );
		
		// Only AUTO and UTF8 look for a mark; when none is found, AUTO falls back to SJIS and UTF8
		// stays UTF8. Other encodings read the stream unchanged.
		if( E == WfrTextFile.Encoding.AUTO || E == WfrTextFile.Encoding.UTF8 ) {
			if( E == WfrTextFile.Encoding.AUTO ) E = WfrTextFile.Encoding.SJIS;
			// 補足：Auto や UTF8 の時のみ BOM の確認を行う。
			if( this.InputBS.available() >= 3 ) {
				this.InputBS.mark( 3 );
				this.InputBS.read( BOM, 0, 3 );
				// UTF-16 marks are reset so they stay in the stream, while the UTF-8 mark is left
				// consumed so the reader never returns it as a character.
				if( BOM[ 0 ] == (byte)0xFF && BOM[ 1 ] == (byte)0xFE ) {
					E = WfrTextFile.Encoding.UTF16;
					this.InputBS.reset( );
				}
				else
				if( BOM[ 0 ] == (byte)0xFE && BOM[ 1 ] == (byte)0xFF ) {
					E = WfrTextFile.Encoding.UTF16_BIG;
					this.InputBS.reset( );
				}
				else
				if( BOM[ 0 ] == (byte)0xEF && BOM[ 1 ] == (byte)0xBB && BOM[ 2 ] == (byte)0xBF ) {
					E = WfrTextFile.Encoding.UTF8;
				}
				else {
					// There is no mark, so the three bytes are put back and read as text.
					this.InputBS.reset( );
				}
			}
			else
			if( this.InputBS.available() >= 2 ) {
				this.InputBS.mark( 2 );
				this.InputBS.read( BOM, 0, 2 );
				if( BOM[ 0 ] == (byte)0xFF && BOM[ 1 ] == (byte)0xFE ) {
					E = WfrTextFile.Encoding.UTF16;
					this.InputBS.reset( );
				}
				else
				if( BOM[ 0 ] == (byte)0xFE && BOM[ 1 ] == (byte)0xFF ) {
					E = WfrTextFile.Encoding.UTF16_BIG;
					this.InputBS.reset( );
				}
				else {
					this.InputBS.reset( );
				}
			}
			
		}
		this.InputSR = new InputStreamReader( this.InputBS, E.getValue() );
		this.Input = new BufferedReader( this.InputSR );
	}
	
	
	//
	// 出力
	//
	
	public void write( String S ) throws IOException {
		// Throws if create has not run or close has already run.
		if( this.Output == null ) throw new IOException( "Can not write to file." );
		this.Output.write( S, 0, S.length() );
	}
	// CSV 形式でファイルに出力
	// 書式：「"」文字で囲まれた文字列。分けるカンマ。（行終端は \r\n）
	// 例：　"foo", "hoge",,"bar","1,234"
	// 引数
	//  引数１：フィールドの文字列リスト
	public void writeCsv( List<String> OBJ ) throws IOException {
		// Lines always end with CR LF, whatever the platform.
		this.write( WfrTextFile.saTOs( OBJ, this.CsvS, this.CsvQ ) + "\r\n" );
	}
	// ファイルに一気に書き込む
	// 引数
	//  引数１：ファイルオブジェクト
	//  引数２：書き込む文字列
	//  引数３：エンコーディング（指定可能：AUTO、UTF8、UTF16）
	public static void writeAll( File F, String S ) throws IOException {
		WfrTextFile.writeAll( F, S, WfrTextFile.Encoding.AUTO );
	}
	/**
	 * Errors from create or write are swallowed, so the caller cannot see a failed write; an error
	 * from close still propagates.
	 */
	public static void writeAll( File F, String S, Encoding E ) throws IOException {
		WfrTextFile   F1 = null;
		try {
			F1 = new WfrTextFile( );
			F1.create( F, E );
			F1.write( S );
		}
		catch( IOException X ) {
			// 書き込みエラーは無視する
		}
		finally {
			if( F1 != null ) { F1.close(); }
			F1 = null;
		}
	}
	
	
	//
	// 入力
	//
	
	// 一行読み込み
	// 戻り値：一行の文字列で、読み込みに成功した場合は、それ以降を表す行区切り文字は含まない。
	public String  readLine() throws IOException {
		if( this.Input == null ) throw new IOException( "Can not read to file." );
		// Returns null at end of file.
		return this.Input.readLine();
	}
	// CSV 形式でファイルを読み込む
	// 動作：一行分のフィールドを読み込んだリストを返す（EOF の場合は null）
	//   補足：フィールドの先頭のホワイトスペースは無視。クォートで囲まれていないフィールドは前後の空白を除く。
	public List<String> readCsv( ) throws IOException {
		// Works one character at a time. It returns null only when the very first read hits end of
		// file.
		int C = this.Input.read();
		int C1;
		String S = "";
		
		if( C < 0 ) return null;
		List<String>  Obj = new ArrayList<String>();
		while( true ) {
			C1 = 0;
			// スペースはフィールドの最初は無視
			while( C >= 0 && C <= 0x20 && (char)C != '\n' ) {
				C1 = C;
				C = this.Input.read();
			}
			// クォート
			if( (char)C == this.CsvQ ) {
				// Inside quotes, a doubled quote yields one quote, so "a""b" gives a"b. mark and
				// read peek at the next character; reset leaves it unread, and the loop breaks
				// with C equal to the quote.
				while( (C = this.Input.read()) >= 0 ) {
					// 二つ続くクォートは一つのクォートとして続ける
					if( (char)C == this.CsvQ ) {
						this.Input.mark( 1 );
						if( this.Input.read() != this.CsvQ ) { this.Input.reset(); break; }
					}
					
					// 文字列追加
					if( (char)C == '\t' )     S += " ";
					else if( (char)C == '\n' )S += "\n";
					else if( C > 0x1F )       S += "" + (char)C;
					C1 = C;
				}
				// End of file before the closing quote leaves C at -1.
				if( (char)C != this.CsvQ ) throw new IOException( "There is no termination of the enclosing character." );
				
				// 終端文字（区切り文字または行区切り）以外は無視
				while( (C = this.Input.read()) >= 0 ) {
					if( (char)C == this.CsvS || (char)C == '\n' ) break;
				}
			}
			else {
				while( C >= 0 ) {
					// In an unquoted field, a quote right after a quote is dropped, so a""b gives
					// a"b.
					if( (char)C1 == this.CsvQ && (char)C == this.CsvQ ) { C1 = C; C = this.Input.read(); continue; }
					if( (char)C == this.CsvS || (char)C == '\n' ) { break; }
					
					// 文字列追加
					if( (char)C == '\t' )     S += " ";
					else if( C > 0x1F )       S += "" + (char)C;
					C1 = C;
					
					C = this.Input.read();
				}
				// Only unquoted fields are trimmed.
				S = S.trim();
			}
			Obj.add( S );
			S = "";
			
			// EOF または行末で終了
			if( C < 0 || (char)C == '\n' ) return Obj;
			C = this.Input.read();
		}
	}
	// ファイルを一気に開く
	// 引数
	//  引数１：ファイルオブジェクト
	//  引数２：エンコーディング（指定可能：AUTO、UTF8、UTF16）
	public static String  readAll( File F ) throws IOException {
		return WfrTextFile.readAll( F, WfrTextFile.Encoding.AUTO );
	}
	/**
	 * Lines are rejoined with LF whatever their original terminator, and the last line also gets
	 * one. On an error, the text read so far is returned.
	 */
	public static String  readAll( File F, WfrTextFile.Encoding E ) throws IOException {
		WfrTextFile   F1 = null;
		String S, SS = "";
		
		try {
			F1 = new WfrTextFile( );
			F1.open( F, E );
			while( (S = F1.readLine()) != null ) {
				SS += S + "\n";
			}
		}
		catch( IOException X ) {
			// 読み込みエラー時はそこまでの内容を返す
		}
		finally {
			if( F1 != null ) { F1.close(); }
			F1 = null;
		}
		return SS;
	}
	
	
	//
	// その他
	//
	
	// 一時ファイル名（Temp フォルダ）の取得
	// 動作：Temp フォルダにユニークな名前のファイルを作成する
	// 引数
	//  引数１：ファイルに含めるプレフィックス
	//  引数２：ファイルに含めるサフィックス
	//  引数３：ファイルの拡張子
	public static File getTempFile( String TITLE, String INFO, String KIND ) throws IOException {
		// The prefix is TITLE, a 14-digit timestamp down to the second, then INFO, each joined by
		// underscores. createTempFile creates the file in the default temp folder, adding a unique
		// part and KIND as suffix.
		LocalDateTime CT = LocalDateTime.now( );
		DateTimeFormatter F = DateTimeFormatter.ofPattern( "yyyyMMddHHmmss" );
		String S = TITLE;
		
		if( !"".equals( S ) ) S += "_";
		S += F.format( CT );
		if( !"".equals( INFO ) ) S += "_" + INFO;
		S += "_";
		
		Path P = null;
		try {
			P = Files.createTempFile( S, KIND );
			if( P == null ) return null;
			return P.toFile();
		}
		catch( IOException X ) {
			throw X;
		}
	}
	
	
	//
	// 便利サービス
	//
	
	// ストリングアレイを CSV 形式の文字列に変換。（区切り文字は , 、囲み文字は "）
	// 引数
	//  引数１：文字列リスト
	// 動作
	//  成型された文字列を新しいインスタンスに返す
	public static String  saTOs( List<String> OBJ ) {
		return WfrTextFile.saTOs( OBJ, ',', '\"' );
	}
	// ストリングアレイを CSV 形式の文字列に変換
	// 引数
	//  引数１：文字列リスト
	//  引数２：区切り文字
	//  引数３：囲み文字（この文字を含むフィールドを囲む。囲みには常に " を使う）
	// 動作
	//  成型された文字列を新しいインスタンスに返す
	public static String  saTOs( List<String> OBJ, char S, char Q ) {
		// A field is quoted when it contains Q, the separator, a space or LF. Quoting always uses
		// the double quote and doubles only that character, so [a, b c] gives a,"b c". A null list
		// gives an empty string.
		String HS = "";
		String TS, TC;
		
		if( OBJ != null ) {
			for( int I = 0 ; I < OBJ.size() ; I++ ) {
				if( I > 0 ) HS += S;
				TS = OBJ.get( I );
				TC = "\"";

				if( TS.indexOf( Q ) >= 0 || TS.indexOf( S ) >= 0 || TS.indexOf( 0x20 ) >= 0 || TS.indexOf( 0x0A ) >= 0 ) {
					HS += TC;
					TS = TS.replaceAll( TC, TC + TC );
					HS += TS;
					HS += TC;
				}
				else {
					HS += TS;
				}
			}
		}
		return HS;
	}
	// CSV 形式の文字列をストリングアレイに変換。
	// 引数
	//  引数１：成型された文字列
	//  引数２：区切り文字
	//  引数３：囲み文字
	// 動作
	//  readCsv と同じ規則で一行分のフィールドに分けたリストを返す（空の文字列は空のリスト）
	public static List<String> sTOsa( String STR, char S, char Q ) {
		// The reader is set straight to the string, so only its first line is parsed. An empty
		// string or a missing closing quote gives an empty list.
		WfrTextFile   F1 = new WfrTextFile( );
		List<String>  Obj = null;
		
		F1.Input = new BufferedReader( new StringReader( STR ) );
		F1.CsvS = S;
		F1.CsvQ = Q;
		try {
			Obj = F1.readCsv( );
		}
		catch( IOException X ) {
			// 囲み文字の終端が無い場合は空のリストを返す
		}
		if( Obj == null ) Obj = new ArrayList<String>();
		return Obj;
	}
	
}
